package com.lenovo.gamecenter.phone.setting.ui;

/**
 * 空展位类<br>
 * 
 */
class EmptyPlaceholder {
    /**
     * 空展位类构造器<br>
     * 
     */
    EmptyPlaceholder() {

    }
}
