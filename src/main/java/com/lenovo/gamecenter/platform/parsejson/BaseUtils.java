/*
 * Turns a JSON string into a BaseInfo model by branching on an integer request code, with all work
 * done inside one static method. The code picks one of three approaches: parse a single object
 * straight into its bean, parse an array into a typed list and wrap it in a container model, or
 * keep the raw JSONObject. Some codes also read an optional second string as a boolean flag. Parse
 * failures are caught and logged, so callers only ever see a model or null. No state is shared
 * between calls; the only input changed is str[0] for code 96.
 */
package com.lenovo.gamecenter.platform.parsejson;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.model.Strategy;
import com.lenovo.gamecenter.platform.model.Video;
import com.lenovo.gamecenter.platform.model.Videos;
import com.lenovo.gamecenter.platform.parsejson.model.AlbumCategory;
import com.lenovo.gamecenter.platform.parsejson.model.AlbumInfo;
import com.lenovo.gamecenter.platform.parsejson.model.AlbumItem;
import com.lenovo.gamecenter.platform.parsejson.model.BaseInfo;
import com.lenovo.gamecenter.platform.parsejson.model.CategoryCommon;
import com.lenovo.gamecenter.platform.parsejson.model.CategoryCommonInfo;
import com.lenovo.gamecenter.platform.parsejson.model.CategoryItem;
import com.lenovo.gamecenter.platform.parsejson.model.CategorySpecial;
import com.lenovo.gamecenter.platform.parsejson.model.CategorySpecialInfo;
import com.lenovo.gamecenter.platform.parsejson.model.CustomTagCategorynew;
import com.lenovo.gamecenter.platform.parsejson.model.FeedbackMessage;
import com.lenovo.gamecenter.platform.parsejson.model.FeedbackMessageInfo;
import com.lenovo.gamecenter.platform.parsejson.model.GameItem;
import com.lenovo.gamecenter.platform.parsejson.model.HomePage;
import com.lenovo.gamecenter.platform.parsejson.model.HomePageAdvert;
import com.lenovo.gamecenter.platform.parsejson.model.Installeds;
import com.lenovo.gamecenter.platform.parsejson.model.MessageRemaind;
import com.lenovo.gamecenter.platform.parsejson.model.RankMain;
import com.lenovo.gamecenter.platform.parsejson.model.SearchGameItem;
import com.lenovo.gamecenter.platform.parsejson.model.SearchHotwordItem;
import com.lenovo.gamecenter.platform.parsejson.model.SearchHotwordItemInfo;
import com.lenovo.gamecenter.platform.parsejson.model.SpecialCategoryItem;
import com.lenovo.gamecenter.platform.parsejson.model.UpdateApp;
import com.lenovo.gamecenter.platform.parsejson.model.details.AppGif;
import com.lenovo.gamecenter.platform.parsejson.model.details.AppGifInfo;
import com.lenovo.gamecenter.platform.parsejson.model.details.CommentInfos;
import com.lenovo.gamecenter.platform.parsejson.model.details.CommentResult;
import com.lenovo.gamecenter.platform.parsejson.model.details.GameActivityList;
import com.lenovo.gamecenter.platform.parsejson.model.details.GameDetailData;
import com.lenovo.gamecenter.platform.parsejson.model.details.GameGiftList;
import com.lenovo.gamecenter.platform.parsejson.model.details.GameStrategyList;
import com.lenovo.gamecenter.platform.parsejson.model.details.GameVideoList;
import com.lenovo.gamecenter.platform.parsejson.model.details.RelatedApps;
import com.lenovo.gamecenter.platform.parsejson.model.details.SaveResult;
import com.lenovo.gamecenter.platform.parsejson.model.details.Strategys;
import com.lenovo.gamecenter.platform.parsejson.model.home.HomeData;
import com.lenovo.gamecenter.platform.parsejson.model.home.HtmlAppsData;
import com.lenovo.gamecenter.platform.parsejson.model.index5.IndexHome;
import com.lenovo.gamecenter.platform.parsejson.model.platform.DeviceAdaptionInfo;
import com.lenovo.gamecenter.platform.parsejson.model.platform.GameLibVersion;
import com.lenovo.gamecenter.platform.parsejson.model.platform.ServerConfigInfo;
import com.lenovo.gamecenter.platform.parsejson.model.platform.ServerConfigItem;
import com.lenovo.gamecenter.platform.parsejson.model.push.PushMessageInfo;
import com.lenovo.gamecenter.platform.parsejson.model.push.PushReminderData;
import com.lenovo.gamecenter.platform.parsejson.model.search.Assaction;
import com.lenovo.gamecenter.platform.parsejson.model.search.AsscationSpecial;
import com.lenovo.gamecenter.platform.parsejson.model.search.HotWord;
import com.lenovo.gamecenter.platform.parsejson.model.search.SearchHotWordSpecial;

import java.util.List;

/**
 * All members are static, and no instance state is read, so callers use the class name directly.
 */
public class BaseUtils {
    private static final String TAG = "BaseUtils";
    /**
     * The protected constructor lets subclasses and this package create instances, but code
     * elsewhere cannot create one with new.
     */
    protected BaseUtils() {
        
    }
    
    /**
     * Returns the model for code what, parsed from str[0]. It returns null when str[0] is null or
     * empty, when what matches no case, or when parsing throws before the result is assigned.
     * Callers must pass at least one string, because an empty varargs array makes str[0] throw
     * ArrayIndexOutOfBoundsException, and that check sits outside the try. For codes that accept
     * it, str[1] is read as a boolean. Several codes share a branch, so callers get the same model
     * type for, say, 2, 9 and 71.
     */
    public static BaseInfo parajsondata(Context context, int what, String... str){
        // Starts as null, so every path that leaves it unassigned (empty input, unknown code,
        // early exception) yields a null result.
        BaseInfo bas = null ;
        // Guards only the first string. A blank payload skips the whole switch rather than
        // reaching the parser.
        if (!TextUtils.isEmpty(str[0])) {
            // Only exceptions from parsing and model setup are caught here. The str[0] access in
            // the guard above is not covered.
            try {
                // Only case 47 assigns this variable, and it is declared outside the switch rather
                // than inside that case.
                ServerConfigInfo serverConfigInfo = null;
                // Filled from str[1] in many branches with Boolean.valueOf. That gives true only
                // for "true" in any letter case, so "1" or "yes" give false, and a missing second
                // string leaves it false.
                boolean isEmpty = false;
                // Case labels are not in numeric order, so find a code by searching rather than
                // scanning. Codes that share a branch produce the same model type.
                switch(what){
                case 1 :
                    // The start and end timestamps in the "time" log tag bracket both the parse
                    // and the serialization below, so their difference measures both steps.
                    Log.d("time", " string to baseinfo start>>  : " + System.currentTimeMillis());
                    // Parses the whole payload as one JSON object into HomePage.
                    HomePage info = FastJsonUtils.getSingleBean(str[0], HomePage.class);
                    bas = info;
                    // Serializes the parsed bean back to a string. The returned string is not
                    // kept, but the work falls inside the timed interval.
                    JSON.toJSONString(info);
                    Log.d("time", " string to baseinfo end>>  : " + System.currentTimeMillis());
                    break ;
                case 2 :
                case 9 :
                case 71:
                    // The wrapper is assigned to bas before the list is parsed. If getBeanList
                    // throws, the caller receives an empty CategoryCommon rather than null.
                    CategoryCommon info1 = new CategoryCommon();
                    bas = info1;   
                    List<CategoryCommonInfo> categoryCommonItem = FastJsonUtils.getBeanList(str[0], CategoryCommonInfo.class);
                    info1.setCategoryCommon(categoryCommonItem);
                    break ;
                case 3 :
                    // Same wrapper-first order as above, so a failed list parse still returns a
                    // CategorySpecial.
                    CategorySpecial info2 = new CategorySpecial();
                    bas = info2;
                    List<CategorySpecialInfo> categorySpecialInfo = FastJsonUtils.getBeanList(str[0], CategorySpecialInfo.class);
                    info2.setCategorySpecial(categorySpecialInfo);
                    break ;
                case 7 :
                    // Codes 7 and 8 run identical steps and both produce an AlbumCategory holding
                    // a list of AlbumInfo.
                    AlbumCategory info7 = new AlbumCategory();
                    bas = info7;
                    List<AlbumInfo> albumCategory = FastJsonUtils.getBeanList(str[0], AlbumInfo.class);
                    info7.setAlbums(albumCategory);
                    break ;
                case 8 :
                    AlbumCategory info8 = new AlbumCategory();
                    bas = info8;
                    List<AlbumInfo> albumCategory8 = FastJsonUtils.getBeanList(str[0], AlbumInfo.class);
                    info8.setAlbums(albumCategory8);
                    break ;
                case 10:
                case 21:
                case 44:
                    // The list is parsed before any wrapper exists. If this throws, bas stays
                    // null, unlike the wrapper-first branches.
                    List<GameItem> item = FastJsonUtils.getBeanList(str[0], GameItem.class);
                    RelatedApps listitem = new RelatedApps();
                    listitem.setDatalist(item);
                    bas = listitem;
                    // The length check lets callers omit the second string. For example, ("[...]")
                    // leaves the flag false and ("[...]", "TRUE") sets it true.
                    if(str.length > 1){
                        isEmpty = Boolean.valueOf(str[1]).booleanValue();
                    }
                    JSON.toJSONString(item);
                    break;
                case 4 :
                    // Parses a single object into Installeds and accepts the optional flag string.
                    Installeds installeds = FastJsonUtils.getSingleBean(str[0], Installeds.class);
                    bas = installeds;
                    if(str.length > 1){
                        isEmpty = Boolean.valueOf(str[1]).booleanValue();
                    }
                    break;
                case 18:
                case 19:
                    // Codes 18 and 19 share one single-object parse into SpecialCategoryItem.
                    SpecialCategoryItem specialCategory = FastJsonUtils.getSingleBean(str[0], SpecialCategoryItem.class);
                    bas = specialCategory;
                    if(str.length > 1){
                        isEmpty = Boolean.valueOf(str[1]).booleanValue();
                    }
                    JSON.toJSONString(specialCategory);
                    break;
                case 23:
                    // Code 23 maps directly onto the shared Game model, with no wrapper and no
                    // flag.
                    Game game = FastJsonUtils.getSingleBean(str[0], Game.class);
                    bas = game;
                    break;
                case 24:
                    // Expects a JSON array of plain strings, for example ["a","b"], which is
                    // stored as a list in UpdateApp.
                    List<String> item6 = FastJsonUtils.getBeanList(str[0], String.class);
                    UpdateApp updateApp = new UpdateApp();
                    updateApp.setDatalist(item6);
                    bas = updateApp;
                    break;
                case 25:
                case 26:
                case 27:
                case 30:
                case 85:
                    // Five codes (25, 26, 27, 30, 85) share this branch and all yield a
                    // SaveResult.
                    SaveResult saveResult = FastJsonUtils.getSingleBean(str[0], SaveResult.class);
                    bas = saveResult;
                    if(str.length > 1){
                        isEmpty = Boolean.valueOf(str[1]).booleanValue();
                    }
                    break;
                case 28:
                  // Wrapper first, then list, so a failed parse still returns an empty
                  // SearchHotwordItem. The serialization below covers the wrapper, not only the
                  // list.
                  SearchHotwordItem searchHotwordItem = new SearchHotwordItem();
                  bas = searchHotwordItem;
                  List<SearchHotwordItemInfo> dataList = FastJsonUtils.getBeanList(str[0], SearchHotwordItemInfo.class);
                  searchHotwordItem.setDatalist(dataList);
                  if(str.length > 1){
                      isEmpty = Boolean.valueOf(str[1]).booleanValue();
                  }
                  JSON.toJSONString(searchHotwordItem);
                  break;
                case 29 :
                    // Parses a single object into SearchGameItem and accepts the optional flag
                    // string.
                    SearchGameItem searchGameItem = FastJsonUtils.getSingleBean(str[0], SearchGameItem.class);
                    bas = searchGameItem;
                    if(str.length > 1){
                        isEmpty = Boolean.valueOf(str[1]).booleanValue();
                    }
                    JSON.toJSONString(searchGameItem);
                    break;
                case 32:
                    // Parses a JSON array into AppGifInfo items, then wraps them in AppGif. On
                    // failure bas stays null because the wrapper is assigned last.
                    List<AppGifInfo> item2 = FastJsonUtils.getBeanList(str[0], AppGifInfo.class);
                    AppGif appgifs = new AppGif();
                    appgifs.setDatalist(item2);
                    bas = appgifs;
                    break;
                case 34:
                    // Same list-then-wrap order, using Video items held in Videos.
                    List<Video> item3 = FastJsonUtils.getBeanList(str[0], Video.class);
                    Videos videos = new Videos();
                    videos.setDatalist(item3);
                    bas = videos;
                    break;
                case 35:
                    // Same list-then-wrap order, using Strategy items held in Strategys.
                    List<Strategy> item4 = FastJsonUtils.getBeanList(str[0], Strategy.class);
                    Strategys stratedy = new Strategys();
                    stratedy.setDatalist(item4);
                    bas = stratedy;
                    break;
                case 42:
                    // Code 42 parses one object into CommentInfos, with no flag.
                    CommentInfos commentInfos = FastJsonUtils.getSingleBean(str[0], CommentInfos.class);
                    bas = commentInfos;
                    break;
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 17:
                case 20:
                case 22:
                case 37:
                case 40:
                case 45:
                case 46:
                case 79:
                case 82:
                case 91:
                case 93:
                 // Sixteen codes share this branch, so each of them returns a CategoryItem however
                 // different the requests are.
                 CategoryItem item5 = FastJsonUtils.getSingleBean(str[0], CategoryItem.class);
                 bas = item5;
                 if(str.length > 1){
                     isEmpty = Boolean.valueOf(str[1]).booleanValue();
                 }
                 JSON.toJSONString(item5);
                 break;
            case 47:
                    // The server config wrapper is assigned before its list is parsed, so a parse
                    // failure yields an empty ServerConfigInfo.
                    serverConfigInfo = new ServerConfigInfo();
                    bas = serverConfigInfo;
                    List<ServerConfigItem> item7 = FastJsonUtils.getBeanList(str[0], ServerConfigItem.class);
                    serverConfigInfo.setServerConfig(item7);
                    break;
            case 48:
                    // Code 48 parses one object into DeviceAdaptionInfo.
                    DeviceAdaptionInfo item8 = FastJsonUtils.getSingleBean(str[0], DeviceAdaptionInfo.class);
                    bas = item8;
                    break;
                case 87:
                	// Keeps the payload as a fastjson JSONObject rather than binding it to a bean,
                	// so readers of MessageRemaind look up keys by name.
                	MessageRemaind msgRemaind = new MessageRemaind();
                    bas = msgRemaind;
                    JSONObject datalist = FastJsonUtils.getJsonObject(str[0]);
                    msgRemaind.setResultList(datalist);
                    break;
                case 88:
                	// Wrapper first, then a list of FeedbackMessageInfo, so a failure still
                	// returns an empty FeedbackMessage.
                	FeedbackMessage boutique = new FeedbackMessage();
                    bas = boutique;
                    List<FeedbackMessageInfo> feedbackdatalist = FastJsonUtils.getBeanList(str[0], FeedbackMessageInfo.class);
                    boutique.setResultList(feedbackdatalist);
                    break;
            case 60:
                    // Code 60 parses one object into GameLibVersion.
                    GameLibVersion item9 = FastJsonUtils.getSingleBean(str[0], GameLibVersion.class);
                    bas = item9;
                    break;
                case 61:
                    // Code 61 parses into AlbumItem, accepts the optional flag string, and
                    // serializes the result as several other branches do.
                    AlbumItem albumItem = FastJsonUtils.getSingleBean(str[0], AlbumItem.class);
                    bas = albumItem;
                    if(str.length > 1){
                        isEmpty = Boolean.valueOf(str[1]).booleanValue();
                    }
                    JSON.toJSONString(albumItem);
                    break;
                case 72:
                case 73:
                    // Codes 72 and 73 both produce an IndexHome from the same parse.
                    IndexHome homeData = FastJsonUtils.getSingleBean(str[0], IndexHome.class);
                    bas = homeData;
                    if(str.length > 1){
                        isEmpty = Boolean.valueOf(str[1]).booleanValue();
                    }
                    break;
                case 74:
                    // The game-detail codes 74 to 78 each parse a single object into their own
                    // list or detail model and accept the optional flag string.
                    GameGiftList giftData = FastJsonUtils.getSingleBean(str[0], GameGiftList.class);
                    bas = giftData;
                    if(str.length > 1){
                        isEmpty = Boolean.valueOf(str[1]).booleanValue();
                    }
                    break;
                case 63:
                case 95:
                    // Codes 63 and 95 share the CommentResult model. Code 90 below also parses
                    // into CommentResult, in its own branch.
                    CommentResult commentData = FastJsonUtils.getSingleBean(str[0], CommentResult.class);
                    bas = commentData;
                    if(str.length > 1){
                        isEmpty = Boolean.valueOf(str[1]).booleanValue();
                    }
                    break;
                case 75:
                    GameVideoList videoData = FastJsonUtils.getSingleBean(str[0], GameVideoList.class);
                    bas = videoData;
                    if(str.length > 1){
                        isEmpty = Boolean.valueOf(str[1]).booleanValue();
                    }
                    break;
                case 76:
                    GameStrategyList strategyData = FastJsonUtils.getSingleBean(str[0], GameStrategyList.class);
                    bas = strategyData;
                    if(str.length > 1){
                        isEmpty = Boolean.valueOf(str[1]).booleanValue();
                    }
                    break;
                case 77:
                    GameActivityList actData = FastJsonUtils.getSingleBean(str[0], GameActivityList.class);
                    bas = actData;
                    if(str.length > 1){
                        isEmpty = Boolean.valueOf(str[1]).booleanValue();
                    }
                    break;
                case 78:
                    GameDetailData detailData = FastJsonUtils.getSingleBean(str[0], GameDetailData.class);
                    bas = detailData;
                    if(str.length > 1){
                        isEmpty = Boolean.valueOf(str[1]).booleanValue();
                    }
                    break; 
                case 83:
                	// Code 83 parses into PushReminderData with the optional flag.
                	PushReminderData reminderData = FastJsonUtils.getSingleBean(str[0], PushReminderData.class);
                	bas = reminderData;
                	if(str.length > 1){
                        isEmpty = Boolean.valueOf(str[1]).booleanValue();
                    }
                    break;
                case 6:
                    // Code 6 parses into PushMessageInfo with the optional flag.
                    PushMessageInfo msgData = FastJsonUtils.getSingleBean(str[0], PushMessageInfo.class);
                    bas= msgData;
                   if(str.length > 1){
                       isEmpty = Boolean.valueOf(str[1]).booleanValue();
                   }
                   break;
                case 90:
                	// A third code mapped to CommentResult, with the same steps as 63 and 95.
                	CommentResult mycomment = FastJsonUtils.getSingleBean(str[0], CommentResult.class);
                    bas = mycomment;
                    if(str.length > 1){
                        isEmpty = Boolean.valueOf(str[1]).booleanValue();
                    }
                	break;
                case 92:
                    // Timed like code 1, but the payload is parsed into HomeData instead of
                    // HomePage.
                    Log.d("time", " string to baseinfo start>>  : " + System.currentTimeMillis());
                    HomeData homeInfo = FastJsonUtils.getSingleBean(str[0], HomeData.class);
                    bas = homeInfo;
                    JSON.toJSONString(homeInfo);
                    Log.d("time", " string to baseinfo end>>  : " + System.currentTimeMillis());
                    break;
                case 96:
                	//将icon字段改名为iconAddr
                	str[0] = str[0].replace("\"icon\"","\"iconAddr\"");
                	// Parsing must follow the rename so that the iconAddr key binds to RankMain's
                	// field.
                	RankMain ranklist = FastJsonUtils.getSingleBean(str[0], RankMain.class);
                	bas = ranklist;
                	// Logs the rewritten payload, not the original text.
                	Log.i("TAG", "jsondata===" + str[0]);
                	break;
                case 94:
                	// Code 94 parses into HtmlAppsData with the optional flag and serializes the
                	// result.
                	HtmlAppsData data = FastJsonUtils.getSingleBean(str[0], HtmlAppsData.class);
                	bas = data;
                	if(str.length > 1){
                        isEmpty = Boolean.valueOf(str[1]).booleanValue();
                    }
                	JSON.toJSONString(data);
                	break;
                case 89:
                	// Wraps a single parsed Assaction object inside AsscationSpecial. The wrapper
                	// is assigned first, so a failed parse returns it empty.
                	AsscationSpecial assactionSpecial = new AsscationSpecial();
                	bas = assactionSpecial;
                	Assaction assaction = FastJsonUtils.getSingleBean(str[0], Assaction.class);
                	assactionSpecial.setAssaction(assaction);
                	break;
                case 97:
                	// Code 97 parses into HomePageAdvert and logs the full payload under the
                	// "advert" tag.
                	HomePageAdvert info3 = FastJsonUtils.getSingleBean(str[0], HomePageAdvert.class);
                	bas = info3;                	
                	Log.i("advert", "首页加载数据 ==3次===" + str[0]);
                	break;
                case 84:
                	// Expects a JSON array of HotWord items. The wrapper is assigned first, so a
                	// failed parse returns an empty SearchHotWordSpecial.
                	SearchHotWordSpecial searchHotWordSpecial = new SearchHotWordSpecial();
                	bas = searchHotWordSpecial;
                	 List<HotWord> info4 = FastJsonUtils.getBeanList(str[0], HotWord.class);
                	searchHotWordSpecial.setHotWordList(info4);
                	break;
                case 62:
                	// Code 62 parses into CustomTagCategorynew and logs the payload under the
                	// "Tag" tag.
                	CustomTagCategorynew mCustomTagCategorynew=FastJsonUtils.getSingleBean(str[0],CustomTagCategorynew.class);
                	bas=mCustomTagCategorynew;
                	Log.i("Tag", "jsondata===" + str[0]);
                	break;
                // Any code not listed above leaves bas null, so callers get null for unknown
                // request codes.
                default:
                    break ;
                }
            } catch (Exception e) {
                // Parse errors are only printed, not rethrown. The caller tells success from
                // failure by a null result, or by a wrapper whose content was never set.
                e.printStackTrace();
            }
        }
        // Returns whichever model was assigned last. That may be partly filled if an exception
        // came after the wrapper assignment.
        return bas ;
    }
    
}
