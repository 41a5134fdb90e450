package com.lenovo.gamecenter.phone.home.ui;

class CategoryMoreRunnable implements Runnable {
    final CategoryMoreActivity activity;

    CategoryMoreRunnable(CategoryMoreActivity paramCategoryMoreActivity) {
        this.activity = paramCategoryMoreActivity;
    }

    /**
     * run has an empty body.
     */
    public void run() {
    }
}
