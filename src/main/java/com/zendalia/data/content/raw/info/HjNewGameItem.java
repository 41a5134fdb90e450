/*
 * Holds one game content item as public fields and carries it across a Parcel. writeToParcel and
 * CREATOR.createFromParcel handle the fields in the same order: four strings, then keywords and
 * images, then two longs, then type_tag. A new field must go into both methods at the same
 * position, or every later read shifts.
 */
package com.zendalia.data.content.raw.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HjNewGameItem implements Parcelable {
    
    public String id = "";
    public String game_id = "";
    public String title = "";
    public String source = "";
    public String[] keywords = null;
    public List<String> images = new ArrayList<String>();
    public long vcnt = 0;
    public long ctime = 0;
    public String type_tag = null;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "HjNewGameItem [id=" + id + ", game_id=" + game_id
                + ", title=" + title + ", source=" + source + ", keywords="
                + Arrays.toString(keywords) + ", images=" + images + ", vcnt="
                + vcnt + ", ctime=" + ctime + ", type_tag=" + type_tag + "]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(game_id);
        dest.writeString(title);
        dest.writeString(source);
        // writeArray keeps a null keywords array null, and the reader restores it as null.
        dest.writeArray(keywords);
        dest.writeList(images);
        dest.writeLong(vcnt);
        dest.writeLong(ctime);
        dest.writeString(type_tag);
    }
    public static final Parcelable.Creator<HjNewGameItem> CREATOR = new Creator<HjNewGameItem>() {

        @Override
        public HjNewGameItem createFromParcel(Parcel source) {
            HjNewGameItem gameItem = new HjNewGameItem();

            gameItem.id = source.readString();
            gameItem.game_id = source.readString();
            gameItem.title = source.readString();
            gameItem.source = source.readString();
            // readArray returns Object[]; Arrays.copyOf with String[].class turns it into a String
            // array, so two read strings become a two-element String[]. The system class loader is
            // passed for both array reads.
            Object[] keywordArray = source
                    .readArray(ClassLoader.getSystemClassLoader());
            gameItem.keywords = keywordArray == null ? null : Arrays.copyOf(
                    keywordArray, keywordArray.length, String[].class);
            // images comes back as an ArrayList of the written elements.
            gameItem.images = source.readArrayList(ClassLoader
                    .getSystemClassLoader());
            gameItem.vcnt = source.readLong();
            gameItem.ctime = source.readLong();
            gameItem.type_tag = source.readString();

            return gameItem;
        }

        @Override
        public HjNewGameItem[] newArray(int size) {
            return new HjNewGameItem[size];
        }

    };

}
