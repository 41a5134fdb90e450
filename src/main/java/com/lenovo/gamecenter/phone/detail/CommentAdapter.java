/*
 * Shows comments and replies, each row with name, device model, date, HTML content and avatar.
 * getView binds a row from the comment at that position and styles it by its reply and operator
 * flags. Once the last row is visible, it asks loadMoreListener for more. Tapping an avatar opens
 * a comment review screen in this app, passing package, version, nickname and the thread's ids.
 * The setters only swap fields, and the list redraws once the caller notifies it.
 */
package com.lenovo.gamecenter.phone.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.parsejson.model.details.CommentInfo;
import com.lenovo.gamecenter.platform.utils.AppUtil;

import java.util.ArrayList;

public class CommentAdapter extends BaseAdapter implements View.OnClickListener {
	
	private ListView listView;
	private ArrayList<CommentInfo> comments;	
	private Context context;
	
	private String packageName;
	
	/**
	 * Resolved once in the constructor; normalNameColor also colors reply content.
	 */
	private int normalNameColor;
	private int plainTextColor;
	private int operatorNameColor;
	
	private OnLoadMoreListener loadMoreListener;
	private int versionCode;
	
	public CommentAdapter(Context context, String packageName, int versionCode, 
	        ArrayList<CommentInfo> comments, ListView listView) {
		this.context = context;
		this.packageName = packageName;
		this.versionCode = versionCode;
		this.comments = comments;
		
		normalNameColor = this.context.getResources().getColor(R.color.comment_user_name);
		operatorNameColor = this.context.getResources().getColor(R.color.comment_operator_name);
		plainTextColor = this.context.getResources().getColor(R.color.comment_text);
		
		this.listView = listView;
	}
    
    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
	
	public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
	    this.loadMoreListener = loadMoreListener;
	}
	
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	
	public void setComments(ArrayList<CommentInfo> comments) {
		this.comments = comments;
	}

	@Override
	public int getCount() {
		// Counts every entry, including nulls.
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the comment.
		return position;
	}

	@Override
	public long getItemId(int position) {		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		CommentViewHolder holder = null;
		
		// A recycled convertView is assumed to carry the CommentViewHolder set below.
		if (convertView == null) {
			
			v = View.inflate(context, R.layout.gw_comment_item, null);
			
			holder = new CommentViewHolder(this);
			holder.nameView = (TextView) v.findViewById(R.id.comment_user_name);
			holder.modelView = (TextView) v.findViewById(R.id.comment_model);
			holder.dateView = (TextView) v.findViewById(R.id.comment_date);
			holder.contentView = (TextView) v.findViewById(R.id.comment_content);
			holder.divider = v.findViewById(R.id.listitem_revised_bottom_div);
			holder.childBackground = v.findViewById(R.id.comment_subitem);
			holder.childMarker = v.findViewById(R.id.comment_start_div);
			holder.avatarView = (ImageView) v.findViewById(R.id.comment_user_avatar);
			
			v.setTag(holder);
			
		} else {
			holder = (CommentViewHolder) v.getTag();
		}
		
		CommentInfo comment = comments.get(position);
		
		// For a null entry every setter below is skipped, so the row keeps what it was last bound
		// to.
		if (comment != null) {
		
			holder.nameView.setText(comment.userName);
			holder.modelView.setText(comment.model);
			// The date is shown as the plain string form of createDate.
			holder.dateView.setText(String.valueOf(comment.createDate));
			// Content is parsed as HTML, so its tags are rendered rather than shown.
			holder.contentView.setText(Html.fromHtml(comment.content));
			
			// The position rides on the avatar's tag so onClick can look up the comment.
			holder.avatarView.setTag(position);
			holder.avatarView.setOnClickListener(this);
			
			// The divider shows on every row except row 0 and rows marked isFirstChild.
			if (position != 0 && !comment.isFirstChild) {
				holder.divider.setVisibility(View.VISIBLE);
			} else {
				holder.divider.setVisibility(View.GONE);
			}
			
			if (comment.isChild && comment.isFirstChild) {
				holder.childMarker.setVisibility(View.VISIBLE);
			} else {
				holder.childMarker.setVisibility(View.GONE);
			}			
			
			// Both branches set drawable and color, because a recycled row may carry the other
			// style.
			if (comment.isOperator) {
				holder.nameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gw_detail_comment_office, 0, 0, 0);
				holder.nameView.setCompoundDrawablePadding(10);
				
				holder.nameView.setTextColor(operatorNameColor);
				
			} else {
				holder.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				holder.nameView.setTextColor(normalNameColor);
			}
			
			// Replies get the reply background and the name color for their text; top-level
			// comments clear the background.
			if (comment.isChild) {
				holder.childBackground.setBackgroundResource(R.drawable.gw_detail_comment_reply_bg);
				holder.contentView.setTextColor(normalNameColor);
			} else {
				holder.childBackground.setBackgroundDrawable(null);
				holder.contentView.setTextColor(plainTextColor);
			}		
		}
		
		// Ask for more comments once the last row is on screen
		if (listView != null && listView.getLastVisiblePosition() == (getCount() - 1)) {
	    	// Called on every bind while the last row is visible, with the position being bound.
	    	this.loadMoreListener.onPositionReached(position);
	    } 
		
		return v;
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;		
		
		switch (v.getId()) {
			case R.id.comment_user_avatar:
				// The tag set in getView indexes the current comments list.
				int index = (Integer) v.getTag();				
				CommentInfo comment = comments.get(index);

				if (comment != null) {
				    Bundle bundle = new Bundle();
				    bundle.putString("packageName", packageName);
				    bundle.putString("nickName", comment.userName);
				    bundle.putInt("versionCode", versionCode);
				    
				    // A top-level comment (both ids 0) sends its own id under both keys. A reply
				    // sends its parentId as "parentId" and its originalCommentId as "originalCommentId".
				    if (comment.originalCommentId == 0 && comment.parentId == 0) {
				        bundle.putInt("parentId", comment.id);					
					    bundle.putInt("originalCommentId", comment.id);
					    
				    } else {
				    	bundle.putInt("parentId", comment.parentId);
					    bundle.putInt("originalCommentId", comment.originalCommentId);
				    }		
				    
				    intent = new Intent(Intent.ACTION_VIEW);
					intent.addCategory(Intent.CATEGORY_DEFAULT);
					// Limits the intent to this app's own package. NEW_TASK allows starting it
					// from a context that is not an activity.
					intent.setPackage(AppUtil.getOwnPkgname(context)); 
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.setAction("com.lenovo.gamecenter.phone.action.ACTION_DETAILCOMMENTREVIEW");
					intent.putExtras(bundle);
					try{
						// A failure, such as no activity handling the action, is logged and
						// ignored.
						context.startActivity(intent);
					}catch(Exception e){
						Log.i("777"," excepiton="+e.toString());
					}
					
				}
				
				break;
		}

	}

}
