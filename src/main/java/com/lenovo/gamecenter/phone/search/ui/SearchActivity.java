/*
 * Runs the search screen: a text box with a history suggestion drop-down, above a fragment holder
 * that shows hot words, association suggestions or search results. Typing updates the clear button
 * and, while suggestions are enabled, asks the API service for associations, whose callback shows
 * AssociationFragment. Submitting through the button or the keyboard's search action calls search,
 * which brings back or creates SearchResultFragment and, for user searches, starts
 * LoadSearchHistoryTask. Showing the keyboard only sends message 110 to the static handler.
 * Fragment changes are skipped from onSaveInstanceState until onResume clears stateSaved.
 */
package com.lenovo.gamecenter.phone.search.ui;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.search.SearchArrayAdapter;
import com.lenovo.gamecenter.platform.Constants;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.Settings;
import com.lenovo.gamecenter.platform.database.Tables;
import com.lenovo.gamecenter.platform.service.ServiceManager;
import com.lenovo.gamecenter.platform.service.aidl.IApiService;
import com.lenovo.gamecenter.platform.ui.activity.BaseFragmentActivity;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.lps.reaper.sdk.ReaperTracker;
import com.lenovo.lps.reaper.sdk.params.EventParams;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class SearchActivity extends BaseFragmentActivity implements TextWatcher, View.OnClickListener,
		View.OnLongClickListener, TextView.OnEditorActionListener {

    private static final String TAG = "SearchActivity";
    
    /**
     * Static, and replaced by each onCreate, so getHandler returns the one built by the most
     * recently created activity.
     */
    public static SearchHandler handler;
    
    private ImageButton searchButton;

	private LoadKeywordTask suggestionTask;

    LinearLayout container;
	/**
	 * Read by DropDownWidthListener to size the suggestion drop-down.
	 */
	LinearLayout searchBar;

	AutoCompleteTextView searchInput;

	/**
	 * Holds the searchHistory list itself as its items, so suggestions start from the stored
	 * history.
	 */
	SearchArrayAdapter<String> suggestionAdapter;

	/**
	 * Filled by loadSearchHistory with at most 16 keywords, newest first.
	 */
	final ArrayList<String> searchHistory = new ArrayList<String>();

    InputMethodManager inputMethodManager;

    /**
     * Set once onCreate has wired every view and listener.
     */
    boolean initialized;

    // 1: hot words shown, 2: search result shown
    private int searchMode = 1;

	/**
	 * Null until the first search; search then reuses it as long as the fragment manager still
	 * holds a fragment with the result tag.
	 */
	private SearchResultFragment searchResultFragment;

    private LoadSearchHistoryTask searchTask;

    private ImageButton clearButton;

    /**
     * Lets setSearchText suppress one association request. setText runs onTextChanged while this
     * is false, and afterTextChanged then sets it true again.
     */
    private boolean suggestionEnabled = true;
    
	private ImageButton backButton;

    /**
     * True from onSaveInstanceState until onResume; while it is set, the fragment-switching
     * methods return without doing anything.
     */
    private boolean stateSaved = false;

	/**
	 * Built once, when the class is loaded, from the server base, the application's performance
	 * value and the dev constant.
	 */
	static final String hotWordsUrl = Settings.GW_SERVER
			+ "/hotwords!getList.action?perf="
			+ GameWorld.getApplication().getPerformance() + "&dev="
			+ Constants.Server.DEV;

    public static SearchHandler getHandler() {
        return handler;
    }

    /**
     * Used by the clear button with the current mode and the text just cleared. Mode 1 goes back
     * to hot words. Mode 2 acts only while an association fragment exists, and then calls search
     * with updateResult false, so an existing result fragment is shown again without a new query.
     */
    private void switchFragment (int searchMode, final String keywords) {
        if(stateSaved) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        Fragment assactionFrag = fm.findFragmentByTag("fg_tag_search_assaction");
        if(searchMode == 2  && assactionFrag == null) {
            return ;
        }
        Fragment resultFrag = fm.findFragmentByTag("fg_tag_search_result");
        Fragment hotWordFrag = fm.findFragmentByTag("fg_tag_search_HOT_WORD");
        Log.d(TAG, "switchFragment >> popback :  ; resultFrag : " + resultFrag + " ; hotWordFrag : " + hotWordFrag + " ; assFrag : " + assactionFrag);
        switch (searchMode) {
            case 1:
                switchToHotWordFragment();
                break;
            case 2:
                search(keywords, false, "", false);
                break;
            default:
                break;
        }
    }
 
	/**
	 * A null service means no request is made. The callback holds this activity so the reply can
	 * reach showAssociationFragment.
	 */
	private void requestAssociation(String key , IApiService service) throws RemoteException {
		if(service != null) {
            service.getSearchAssciationList(key, new AssociationCallback(this));
        } 
	}

	/**
	 * The first call puts a new association fragment in the holder and pushes the change onto the
	 * back stack. Later calls try to return to that entry and pass the new list to refresh on the
	 * instance that getInstance returns.
	 */
	void showAssociationFragment(ArrayList<String> list) {
        if(stateSaved) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        Fragment frag = fm.findFragmentByTag("fg_tag_search_assaction");
        Log.d(TAG, "switchToAssactionFragment >> assactionFrag : " + frag);

        if (frag == null) {
            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            tx.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            AssociationFragment assactionFragment = AssociationFragment.getInstance();
            assactionFragment.setData(list);
            tx.replace(R.id.fg_holder, assactionFragment, "fg_tag_search_assaction");
            tx.addToBackStack(null);
            try {
                tx.commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                fm.popBackStackImmediate("fg_tag_search_assaction", 0);
            } catch (Exception e) {
                Log.d(TAG, "switch to assaction fragment error.", e);
            }

            AssociationFragment assactionFragment = AssociationFragment.getInstance();
            assactionFragment.refresh(list);
        }
	}

	/**
	 * Calls the hidden showSoftInputUnchecked through reflection with the given flags and no
	 * result receiver. Any failure, such as the method not existing, falls back to the public
	 * showSoftInput for the view.
	 */
	static void forceShowSoftInput(View view, InputMethodManager inputMethodManager, int flags) {
        try {
            Method method = inputMethodManager.getClass().getMethod("showSoftInputUnchecked", int.class, ResultReceiver.class);
            method.setAccessible(true);
            method.invoke(inputMethodManager, flags, null);
        } catch (Exception e) {
            inputMethodManager.showSoftInput(view, flags);
        }
    }

    /**
     * The mode is set before the back stack is touched. The top entry is popped first; then the
     * hot word fragment is either created and pushed, or returned to if it already exists.
     */
    private void switchToHotWordFragment() {
        if(stateSaved) {
            return;
        }
        searchMode = 1;
        FragmentManager fm = getSupportFragmentManager();
        Fragment hotWordFrag = fm.findFragmentByTag("fg_tag_search_HOT_WORD");
        try {
            fm.popBackStackImmediate();
        } catch (Exception e) {
            Log.d(TAG, "before switch to hot fragment error.", e);
        }

        if (hotWordFrag == null) {
            FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
            tx.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            hotWordFrag = HotWordFragment.getInstance(true);
            tx.replace(R.id.fg_holder, hotWordFrag, "fg_tag_search_HOT_WORD");
            tx.addToBackStack(null);
            try {
                tx.commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                fm.popBackStackImmediate("fg_tag_search_HOT_WORD", 0);
            } catch (Exception e) {
                Log.d(TAG, "switch to hot fragment error.", e);
            }
        }
    }

	/**
	 * The sort clause both orders the rows newest first and limits them to 16. Column 1 holds the
	 * keyword. If the query returns no cursor, the list keeps its old content.
	 */
	private void loadSearchHistory() {
		Cursor c = getContentResolver().query(Tables.SearchHistory.CONTENT_URI,Tables.SearchHistory.COLUMNS, null, null, "sh_add_time DESC LIMIT 16");
		if (c != null) {
			searchHistory.clear();
			while (c.moveToNext()) {
				searchHistory.add(c.getString(1));

				Log.i(TAG, "initSearchHistory: keyword is " + c.getString(1));
			}
			c.close();
		}
	}
	
	/**
	 * From API 11 on, walks up the superclass chain to the class whose simple name is "Activity",
	 * reads its private mFragments field and calls noteStateNotSaved on that object. Any failure
	 * is printed and ignored, including the exception thrown when the chain has no such class and
	 * getSuperclass returns null.
	 */
	private void noteFragmentStateNotSaved() {
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Class<?> cls = getClass();
                do {
                    cls = cls.getSuperclass();
                } while (!"Activity".equals(cls.getSimpleName()));
                Field fragments = cls.getDeclaredField("mFragments");
                fragments.setAccessible(true);
                Object fragmentMgr = fragments.get(this);
                Method noteState = fragmentMgr.getClass().getDeclaredMethod("noteStateNotSaved");
                noteState.invoke(fragmentMgr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * Sends at most one event: HotWordBack when only the hot word fragment exists, or
	 * LessResultBack when the result fragment reports that its less-result view is visible.
	 */
	private void reportBackStat() {
	    FragmentManager fm = getSupportFragmentManager();
	    Fragment resultFrag = fm.findFragmentByTag("fg_tag_search_result");
	    Fragment hotWordFrag = fm.findFragmentByTag("fg_tag_search_HOT_WORD");
        ReaperTracker tracker = ReaperTracker.getInstance();
	    if (hotWordFrag != null && resultFrag == null) {
	        tracker.trackEvent("Search", "HotWordBack", null, 0);
        }
        
        if (resultFrag != null) {
            if (resultFrag instanceof SearchResultFragment) {
                if (((SearchResultFragment) resultFrag).getResultLessVisible()) {
                    tracker.trackEvent("Search", "LessResultBack", null, 0);
                }
            }
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the button keeps its space in the bar; the visibility is
     * set only when it changes.
     */
    private void updateClearButton() {
	    if(TextUtils.isEmpty(searchInput.getText())) {
            if(clearButton.getVisibility() != View.INVISIBLE) {
                clearButton.setVisibility(View.INVISIBLE);
            }
	        
	    } else {
            if(clearButton.getVisibility() != View.VISIBLE) {
                clearButton.setVisibility(View.VISIBLE);
            }
	    }
	}

	public void setSearchText(String text) {
		suggestionEnabled = false;
		if (searchInput != null) {
			searchInput.setText(text);
		}
	}

	/**
	 * A null keyword does nothing. Otherwise the keyboard and drop-down are hidden and the mode
	 * becomes 2. If the holder is not already showing results, the top back stack entry is popped
	 * first. A new result fragment is created when either the tagged fragment or the field is
	 * missing; otherwise the existing one is brought back and queried again only when updateResult
	 * is true.
	 */
	public final void search(String keywords, boolean fromUser, String from, boolean updateResult) {
		if (keywords != null) {
			InputMethodManager imm = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm.isActive(searchInput)) {
				imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
			}
			if (searchInput.isPopupShowing()) {
				searchInput.dismissDropDown();
			}

			searchMode = 2;

            FragmentManager fm = getSupportFragmentManager();
            Fragment hotWordFrag = fm.findFragmentByTag("fg_tag_search_HOT_WORD");
            Fragment resultFrag = fm.findFragmentByTag("fg_tag_search_result");
            Log.d(TAG, "search >> hotWordFrag :  " + hotWordFrag + " ; resultFrag : " + resultFrag + " ; mSearchResultFrag : " + searchResultFragment + " ; keyword : " + keywords);
            Fragment frg = getSupportFragmentManager().findFragmentById(R.id.fg_holder);
            if(!(frg instanceof SearchResultFragment)) {
                try {
                    boolean isPop = fm.popBackStackImmediate();
                    Log.d(TAG, "search >> isPop : " + isPop);
                } catch (Exception e) {
                    Log.d(TAG, "before search error.", e);
                }
            }
            if(resultFrag == null || searchResultFragment == null) {
                searchResultFragment = SearchResultFragment.newInstance(keywords, from);
                FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
                tx.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                tx.replace(R.id.fg_holder, searchResultFragment, "fg_tag_search_result");
                tx.addToBackStack(null);
                try {
                    tx.commitAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    fm.popBackStackImmediate("fg_tag_search_result", 0);
                } catch (Exception e) {
                    Log.d(TAG, "search error.", e);
                }
                if (updateResult) {
                    searchResultFragment.search(keywords, from);
                }
            }
			
			// Only user-typed searches are recorded. A still-running history task is cancelled
			// before a new one starts with these keywords.
			if (fromUser) {
				if (searchTask != null && !searchTask.isCancelled()) {
					searchTask.cancel(true);
				}
				searchTask = new LoadSearchHistoryTask(this, this, keywords);
				searchTask.execute();
			}
		}
	}

	/**
	 * Hiding removes any pending show message first, so a queued 110 cannot reopen the keyboard
	 * after this call.
	 */
	public final void setImeVisibility(final boolean visible) {
        Log.d(TAG, "setImeVisibility >> visible : " + visible);
		if (visible) {
			handler.sendEmptyMessage(110);
		} else {
			handler.removeMessages(110);

			if (inputMethodManager != null) {

				inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
			}

		}
	}

	@Override
	protected void afterServiceReady(ServiceManager manager, int what, Object... args) {
		super.afterServiceReady(manager, what, args);

		// Code 100 is the one onTextChanged passes to callAfterReady, with the typed text as the
		// first argument.
		switch (what) {
		case 100:
		    IApiService service = manager.getService(IApiService.class);
				try {
					requestAssociation((String)args[0] , service);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			break;
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		suggestionEnabled = true;
	}

	/**
	 * Returns the trimmed text, or an empty string before onCreate has found the input;
	 * getKeywordOrNull returns null in that case instead.
	 */
	public String getKeyword() {
		return searchInput != null ? searchInput.getText().toString().trim() : "";
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public String getKeywordOrNull() {
		return searchInput != null ? searchInput.getText().toString().trim() : null;
	}

	/**
	 * Ignored until the first search has created the result fragment.
	 */
	public void onCheckboxClicked(View view) {
		if(searchResultFragment != null) {
			searchResultFragment.onCheckboxClicked(view);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_button:
			String searchedWord = searchInput.getText().toString().trim();
			// A blank entry, even one made only of spaces, shows the hint toast instead of
			// searching.
			if (searchedWord == null || searchedWord.length() == 0) {
				Toast.makeText(this, R.string.search_hint, Toast.LENGTH_SHORT).show();
			} else {
                searchInput.setDropDownHeight(LayoutParams.WRAP_CONTENT);
				search(searchedWord, true, "Input", true);
				ReaperTracker tracker = ReaperTracker.getInstance();
				EventParams mapExt = new EventParams();
				mapExt.put("Input", searchedWord);
				mapExt.put("Enter", "");
				tracker.trackEvent("Search", "SearchInput", "n", 0, mapExt);
			}
			break;

        // Clears the text, refocuses the input and asks for the keyboard, then lets switchFragment
        // choose the page for the current mode.
        case R.id.clear_button:
            Editable e = searchInput.getText();
            if (!TextUtils.isEmpty(e)) {
                searchInput.setText("");
                searchInput.requestFocus();
                setImeVisibility(true);
                updateClearButton();
                switchFragment(searchMode, String.valueOf(e));
            }
            
            break;
            
        // finish runs before the back statistics are read from the fragment manager.
        case R.id.back:
            finish();
            reportBackStat();
            break;
		}
	}
	
	/**
	 * The handler is created before anything can call setImeVisibility, and the history is loaded
	 * before the adapter is built on that list.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.search);

		handler = new SearchHandler(this, this);

		inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);


        backButton = (ImageButton) this.findViewById(R.id.back);
		backButton.setOnClickListener(this);
		
		searchButton = (ImageButton) this.findViewById(R.id.search_button);
		searchButton.setOnClickListener(this);
		searchButton.setOnLongClickListener(this);

		searchBar = (LinearLayout) this.findViewById(R.id.search_bar);

		searchInput = (AutoCompleteTextView) this.findViewById(R.id.search_input);
		
		searchInput.getText().clear();
		searchInput.requestFocus();

		searchBar.getViewTreeObserver().addOnPreDrawListener(new DropDownWidthListener(this));

		loadSearchHistory();

		suggestionAdapter = new SearchArrayAdapter<String>(this, R.layout.gw_auto_complete_item, searchHistory);

		searchInput.setAdapter(suggestionAdapter);
		searchInput.addTextChangedListener(this);
		searchInput.setOnEditorActionListener(this);

        clearButton = (ImageButton) this.findViewById(R.id.clear_button);
        clearButton.setOnClickListener(this);

		initialized = true;
		String keyword = getIntent().getStringExtra("key_search_word");
        String keySearchSource = getIntent().getStringExtra("key_search_source");
        Log.d(TAG, "onCreate >> keySearchWord : " + keyword + " ; keySearchSource : " + keySearchSource);
		// The text shown drops the first and last character of the extra, so a 5-character extra
		// shows its middle 3 characters; search still gets the whole extra.
		if (!TextUtils.isEmpty(keyword)) {
	            setSearchText(keyword.substring(1, keyword.length() - 1));
	            search(keyword, false, keySearchSource, true);
			setImeVisibility(false);
		} else {
			switchToHotWordFragment();
		}
	}

    /**
     * Clearing the handler's reference keeps the handler from reaching this destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler.activityRef != null) {
            handler.activityRef.clear();
        }

        if (suggestionTask != null && !suggestionTask.isCancelled()) {
            suggestionTask.cancel(true);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled; for any other action this returns false so
        // default handling continues.
        boolean handled = actionId == EditorInfo.IME_ACTION_SEARCH;
        if (handled) {
            String searchedWord = searchInput.getText().toString().trim();
            if (searchedWord == null || searchedWord.length() == 0) {
                Toast.makeText(this, R.string.search_hint, Toast.LENGTH_SHORT).show();
            } else {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                searchInput.setDropDownHeight(LayoutParams.WRAP_CONTENT);
                search(searchedWord, true, "UserDefine", true);
                ReaperTracker tracker = ReaperTracker.getInstance();
                tracker.setParam(1, "keyword", searchedWord);
                // The event value is the current time in milliseconds cast to int.
                tracker.trackEvent("Search", "UserDefine", null, (int) AppUtil.getCurrentMills());
            }
        }
        return handled;
    }
    
    /**
     * Back finishes the activity and reports statistics, but the key still goes on to the
     * superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d(TAG, "onKeyDown >> keyCode : " + keyCode);
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                finish();
                reportBackStat();
            } catch (IllegalStateException ex) {
                ex.printStackTrace();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returning false leaves long presses on the search button unconsumed.
     */
    @Override
	public boolean onLongClick(View v) {
		return false;
	}
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String keyword = intent.getStringExtra("key_search_word");
        Log.d(TAG, "onNewIntent >> keySearchWord : " + keyword);
        if (!TextUtils.isEmpty(keyword)) {
            // The first and last characters are stripped only from keywords longer than 2; shorter
            // ones are shown as they are. search still gets the whole extra with an empty source.
            if(keyword.length() > 2) {
                setSearchText(keyword.substring(1, keyword.length() - 1));
            } else {
                setSearchText(keyword);
            }
            search(keyword, false, "", true);
            setImeVisibility(false);
        } else {
            // An intent without a keyword resets the screen: empty text, hot words and the
            // keyboard.
            if(searchInput != null) {
                if(searchInput.getText() != null) {
                    searchInput.getText().clear();
                }
            }
            switchToHotWordFragment();
            setImeVisibility(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        
        // Lets an existing result list refresh its games when the user returns to this screen.
        if (searchResultFragment != null) {
            searchResultFragment.notifyGamesChanged();
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        stateSaved = false;
    }
    
    /**
     * stateSaved is set before anything else so that later fragment switches are skipped. The
     * framework fragment manager is then told its state is not saved before the superclass saves
     * state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        stateSaved = true;
        noteFragmentStateNotSaved();
        super.onSaveInstanceState(outState);
    }
    
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	    // The clear button follows every change, while an association request is made only for
	    // non-empty text typed with suggestions enabled.
	    updateClearButton();
	    if (!TextUtils.isEmpty(s) && suggestionEnabled) {
			callAfterReady(100, String.valueOf(s));
		}
	}

}
