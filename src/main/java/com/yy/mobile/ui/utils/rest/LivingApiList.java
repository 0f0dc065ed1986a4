/*
 * Supplies navigation routes for live-list pages: getList builds five NavRestApi objects, each
 * naming an authority and a path pattern that a URI is matched against. When a route runs, it
 * casts getParam() to INavParam, reads the URI's path segments or query, and posts the page switch
 * to the UI thread through the param's context. Four routes share the YY5LiveIndex authority, and
 * the anchor preview route uses MobileLive.
 */
package com.yy.mobile.ui.utils.rest;

import android.net.Uri;

import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.rest.base.INavParam;
import com.yy.mobile.ui.utils.rest.base.IRestApiEx;
import com.yy.mobile.ui.utils.rest.base.IRestApiList;
import com.yy.mobile.ui.utils.rest.base.NavRestApi;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.valid.BlankUtil;
import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;

import java.util.ArrayList;
import java.util.List;

/*
 * 	直播API 在线直播list页面API
 * */
public class LivingApiList implements IRestApiList {
    private static final String TAG = "LivingApiList";

    private static final String AUTHORITY = "YY5LiveIndex";

    @Override
    public List<IRestApiEx> getList() {
        // Each call builds fresh route objects, in the order added here.
        List<IRestApiEx> list = new ArrayList<IRestApiEx>();
        list.add(gotoPreviewPage());
        list.add(gotoTopicListPage());
        list.add(gotoLabelListPage());
        list.add(gotoNewSubPage());
        list.add(gotoAnchorStartPredict());
        return list;
    }

    /*
     * YY5LiveIndex/previewList, optional query parameter itemId
     * */
    public IRestApiEx gotoPreviewPage() {
        return new NavRestApi() {
            @Override
            public String getAuthority() {
                return AUTHORITY;
            }

            @Override
            public String getPath() {
                return "previewList";
            }

            @Override
            public void run() {
                final INavParam param = (INavParam) getParam();
                // runOnUiThread is an Activity method, so param.context is an Activity; the query
                // is read inside the posted task.
                param.context.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // A missing, empty or non-numeric itemId leaves -1.
                        String strId = param.uri.getQueryParameter("itemId");
                        int itemId = -1;
                        if (strId != null && !strId.equals("")) {
                            try {
                                itemId = Integer.valueOf(strId);
                            } catch (NumberFormatException ex) {
                                itemId = -1;
                            }
                        }

                        NavigationUtils.toLivingPerviewPage(param.context, itemId);

                    }
                });
            }
        };
    }

    /*
      兼容新版本的直播频道，到直播频道内更多页面
     */
    public IRestApiEx gotoNewSubPage() {
        return new NavRestApi() {
            @Override
            public String getAuthority() {
                return AUTHORITY;
            }

            @Override
            public String getPath() {
                // Each * matches one segment, so a matching URI has five path segments with
                // PopSubLivePage first, and get(1) to get(4) below read the four wildcards.
                return "PopSubLivePage/*/*/*/*";
            }

            @Override
            public void run() {
                final INavParam param = (INavParam) getParam();
                param.context.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        MLog.info("gotoNewSubPage", "uri: " +param.uri.toString());
                        List<String> paths = param.uri.getPathSegments();
                        // Rejects URIs with fewer than five segments before any index is read, so
                        // get(4) cannot go out of range.
                        if(FP.empty(paths) || paths.size() < 5) {
                            MLog.error("gotoNewSubPage", "param error! uri="+param.uri);
                            return;
                        }

                        LiveNavInfo liveNavInfo = new LiveNavInfo();
                        // Example: YY5LiveIndex/PopSubLivePage/a/b/7/c gives liveNavInfo.biz "a",
                        // subNavItem.biz "b", serv 7 on both, and "c" as the second argument to
                        // the navigation call.
                        liveNavInfo.biz = paths.get(1);
                        SubLiveNavItem subNavItem = new SubLiveNavItem();
                        subNavItem.biz = paths.get(2);
                        try{
                            liveNavInfo.serv = Integer.valueOf(paths.get(3));
                            subNavItem.serv = Integer.valueOf(paths.get(3));
                        } catch (NumberFormatException ex) {
                            MLog.info("gotoNewSubPage",(ex == null?"":ex.getMessage()));
                        }

                        NavigationUtils.toLivingMorePageFrom(param.context, paths.get(4), liveNavInfo, subNavItem,
                                1);
                    }
                });
            }
        };
    }

    /*
     * YY5LiveIndex/topicList
     * */
    public IRestApiEx gotoTopicListPage() {
        return new NavRestApi() {
            @Override
            public String getAuthority() {
                return AUTHORITY;
            }

            @Override
            public String getPath() {
                return "topicList";
            }

            @Override
            public void run() {
                final INavParam param = (INavParam) getParam();
                param.context.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        NavigationUtils.toLivingTopicListPage(param.context);
                    }
                });
            }
        };
    }

    /*
     * YY5LiveIndex/labelList/{label}/{from}
     * */
    public IRestApiEx gotoLabelListPage() {
        return new NavRestApi() {
            @Override
            public String getAuthority() {
                return AUTHORITY;
            }

            @Override
            public String getPath() {
                // Segment 1 is the label and segment 2 the from value, as in labelList/music/home.
                return "labelList/*/*";
            }

            @Override
            public void run() {
                final INavParam param = (INavParam) getParam();
                // Segments are read on the calling thread before posting, with no size check. This
                // relies on the pattern having matched three segments; otherwise get throws.
                List<String> paths = param.uri.getPathSegments();
                final String label = paths.get(1);
                final String from = paths.get(2);
                param.context.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (param != null) {
                            NavigationUtils.toLivingLabelPage(param.context, label, from);
                        }

                    }
                });
            }
        };
    }

	/*
     * 	MobileLive/PreViewId/{预告Id}
	*/
    public IRestApiEx gotoAnchorStartPredict() {
        return new NavRestApi() {
            @Override
            public String getAuthority() {
                // Unlike the other routes, this one answers to the MobileLive authority.
                return "MobileLive";
            }

            @Override
            public String getPath() {
                return "PreViewId/*";
            }

            @Override
            public void run() {
                final INavParam param = (INavParam) getParam();
                final Uri uri = param.uri;
                final List<String> paths = uri.getPathSegments();

                // Segment 1 is the wildcard after PreViewId, e.g. "55" in MobileLive/PreViewId/55.
                String previewid = paths.get(1);
                MLog.info("MobileLiveApiList", "run()-->uri=" + uri + ", previewid=" + previewid);

                // A blank id stops the route before anything is posted. The id is only logged and
                // checked and is not handed to the navigation call.
                if (BlankUtil.isBlank(previewid)) {
                    return;
                }
                param.context.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        MLog.info(TAG, " gotoAnchorStartPredict...");
                        NavigationUtils.toMobileLiveCameraPerviewViaMain(param.context);

                    }
                });
            }
        };
    }

}
