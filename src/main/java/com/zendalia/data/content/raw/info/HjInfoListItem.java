package com.zendalia.data.content.raw.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * List item carried between components as a Parcelable. The parcel order differs from the
 * declaration order: source goes before title, and the two longs follow title.
 */
public class HjInfoListItem implements Parcelable {
    
    public String id = "";
    public String title = "";
    public String source = "";
    public String tag = "";
    public String[] keywords = null;
    public List<String> images = new ArrayList<String>();
    public long vcnt = 0;
    public long ctime = 0;
    public String package_name = "";
    public String preview = "";
    public String type = "";
    public String approval_cnt = "";
    public String cover = "";
    public String article_type = "";
    public String refined = "";
    public String edited = "";
    public String hot = "";
    public String is_list = "";
    public String module_type = "";
    public String module_id = "";
    public String item_cnt = "";
    public String desc = "";
    public String detail_url = "";
	public String game_id = "";
	public String game_name = "";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "HjInfoListItem [id=" + id + ", title=" + title + ", source="
                + source + ", tag=" + tag + ", keywords="
                + Arrays.toString(keywords) + ", images=" + images + ", vcnt="
                + vcnt + ", ctime=" + ctime + ", package_name=" + package_name
                + ", preview=" + preview + ", type=" + type + ", approval_cnt="
                + approval_cnt + ", cover=" + cover + ", article_type="
                + article_type + ", refined=" + refined + ", edited=" + edited
                + ", hot=" + hot + ", is_list=" + is_list + ", module_type="
                + module_type + ", module_id=" + module_id + ", item_cnt="
                + item_cnt + ", desc=" + desc + ", detail_url=" + detail_url
				+ ", game_id=" + game_id + ", game_name=" + game_name + "]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format, and createFromParcel reads it back in exactly
        // this sequence. Adding, removing or reordering a field here needs the same change there.
        dest.writeString(id);
        dest.writeString(source);
        dest.writeString(title);
        dest.writeLong(vcnt);
        dest.writeLong(ctime);
        dest.writeString(tag);
        // images is written as a generic list and keywords as an object array. A null keywords is
        // written as null, which matches the field's default.
        dest.writeList(images);
        dest.writeArray(keywords);
        dest.writeString(package_name);
        dest.writeString(preview);

        dest.writeString(type);
        dest.writeString(approval_cnt);
        dest.writeString(cover);
        dest.writeString(article_type);
        dest.writeString(refined);
        dest.writeString(edited);
        dest.writeString(hot);
        dest.writeString(is_list);
        dest.writeString(module_type);
        dest.writeString(module_id);

        dest.writeString(item_cnt);
        dest.writeString(desc);
        dest.writeString(detail_url);
		dest.writeString(game_id);
		dest.writeString(game_name);
    }
    public static final Parcelable.Creator<HjInfoListItem> CREATOR = new Creator<HjInfoListItem>() {

        @Override
        public HjInfoListItem createFromParcel(Parcel source) {
            HjInfoListItem infoListItem = new HjInfoListItem();

            // Reads mirror writeToParcel one for one. Fields written by the parcel overwrite every
            // default set at declaration.
            infoListItem.id = source.readString();
            infoListItem.source = source.readString();
            infoListItem.title = source.readString();
            infoListItem.vcnt = source.readLong();
            infoListItem.ctime = source.readLong();
            infoListItem.tag = source.readString();
            // Must stay in the same slot as writeList(images). Reading out of step shifts every
            // later field.
            infoListItem.images = source.readArrayList(ClassLoader
                    .getSystemClassLoader());
            Object[] keywordArray = source
                    .readArray(ClassLoader.getSystemClassLoader());
            infoListItem.keywords = keywordArray == null ? null
                    : Arrays.copyOf(keywordArray, keywordArray.length, String[].class);
            infoListItem.package_name = source.readString();
            infoListItem.preview = source.readString();

            infoListItem.type = source.readString();
            infoListItem.approval_cnt = source.readString();
            infoListItem.cover = source.readString();
            infoListItem.article_type = source.readString();
            infoListItem.refined = source.readString();
            infoListItem.edited = source.readString();
            infoListItem.hot = source.readString();
            infoListItem.is_list = source.readString();
            infoListItem.module_type = source.readString();
            infoListItem.module_id = source.readString();

            infoListItem.item_cnt = source.readString();
            infoListItem.desc = source.readString();
            infoListItem.detail_url = source.readString();
			infoListItem.game_id = source.readString();
			infoListItem.game_name = source.readString();
            return infoListItem;
        }

        @Override
        public HjInfoListItem[] newArray(int size) {
            return new HjInfoListItem[size];
        }

    };
}
