/*
 * Binds chat list rows, where each MessageListApi.Bean's type picks the row's look: 1 is a text
 * message, 2 is a red-packet card with opened or unopened art, 3 is a feed ad and 4 is a banner
 * ad. Every holder inflates the same item_chat_list layout, and onBindView switches view
 * visibilities to show the right look. For ad rows, the ad style in MMkvManager's app config picks
 * one of three SDK paths that render into the row's ad_view. Their callbacks show or hide ad_view
 * through setAdVisibility. Style 1 callbacks also pass ad-show values to the NativeAdListener
 * given to the constructor.
 */
package com.zensario.ahkh.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.core.page.widget.RoundAngleImageView;
import com.zensario.ahkh.R;
import com.zensario.ahkh.app.AppAdapter;
import com.zensario.ahkh.eggad.gromore.banner.CsjBannerAdListener;
import com.zensario.ahkh.eggad.gromore.banner.CsjMediationBannerCache;
import com.zensario.ahkh.eggad.gromore.banner.LoadTobidBannerListens;
import com.zensario.ahkh.eggad.gromore.banner.TOBIDBanner;
import com.zensario.ahkh.eggad.gromore.draw.ToBidNative;
import com.zensario.ahkh.eggad.gromore.feed.CsjFeedAdListener;
import com.zensario.ahkh.eggad.gromore.feed.CsjMediationFeedCache;
import com.zensario.ahkh.http.api.MessageListApi;
import com.zensario.ahkh.manager.LoadZyAdManager;
import com.zensario.ahkh.manager.MMkvManager;
import com.zytip.infomercial.zy.adlistener.ZyGetAdListener;
import com.zytip.infomercial.zy.adlistener.ZyLoadAdListener;

import java.util.List;

import timber.log.Timber;

public class ChatListAdapter extends AppAdapter<MessageListApi.Bean>  {
    /**
     * Only the style 1 feed and banner onAdShow callbacks call this listener.
     */
    private NativeAdListener listener;
    public ChatListAdapter(@NonNull Context context, NativeAdListener listener) {
        super(context);
        this.listener = listener;
    }


    /**
     * viewType is ignored, so one holder type serves all four row kinds. A recycled holder may
     * last have shown any kind, which is why onBindView resets visibilities for each type.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder();
    }

    /**
     * Looks up every child view once when the layout is inflated. Each bind then only changes
     * text, images and visibility.
     */
    private class ViewHolder extends AppAdapter<?>.ViewHolder {

        private final FrameLayout ad_view;
        private final RoundAngleImageView avatar;
        private final TextView name;
        private final RelativeLayout message_content;
        private final TextView content;
        private final LinearLayout packet_content;
        private final ImageView packet_icon;
        private final TextView packet_title;
        private final LinearLayout packet_content_bg;
        private final ImageView packet_content_icon;
        // 当前绑定的条目，广告回调据此判断本行是否已复用给别的条目
        private MessageListApi.Bean boundItem;

        public ViewHolder() {
            super(R.layout.item_chat_list);
            ad_view = findViewById(R.id.ad_view);
            avatar = findViewById(R.id.iv_chat_icon);
            // Set once here because the corner radius is the same for every row.
            avatar.setRadius(50);
            name = findViewById(R.id.tv_chat_name);
            message_content = findViewById(R.id.message_content);
            content = findViewById(R.id.tv_chat_content);
            packet_content = findViewById(R.id.packet_content);
            packet_icon = findViewById(R.id.packet_icon);
            packet_title = findViewById(R.id.packet_title);
            packet_content_bg = findViewById(R.id.packet_content_bg);
            packet_content_icon = findViewById(R.id.packet_content_icon);

        }

        @Override
        public void onBindView(int position) {
            MessageListApi.Bean item = getItem(position);
            // Set before any ad request starts, so every callback created below can compare it
            // with the item it captured. Example: a holder binds ad item A, is scrolled away and
            // rebound to B. A's late onError then finds boundItem is B, not A, and leaves B's row
            // alone.
            boundItem = item;
            name.setText(getItem(position).getName());
            Glide.with(getContext())
                    .load(getItem(position).getImage())
                    .into(avatar);
            // Restored on every bind because types 3 and 4 hide the name and avatar, and this
            // holder may have shown one of those before. For a type other than 1 to 4, only these
            // two are reset: ad_view, message_content and packet_content keep what the previous
            // binding left.
            name.setVisibility(View.VISIBLE);
            avatar.setVisibility(View.VISIBLE);
            if(getItem(position).getType()==1){
                ad_view.setVisibility(View.GONE);
                message_content.setVisibility(View.VISIBLE);
                packet_content.setVisibility(View.GONE);
                content.setText(getItem(position).getMemo());
            }else if(getItem(position).getType()==2){
                ad_view.setVisibility(View.GONE);
                message_content.setVisibility(View.GONE);
                packet_content.setVisibility(View.VISIBLE);
                packet_title.setText(getItem(position).getRedbag_name());
                // Both branches set all three packet views. A holder reused between an opened and
                // an unopened packet therefore never mixes art from the two states.
                if(getItem(position).isGet()){
                    packet_icon.setImageResource(R.drawable.packet_title_open);
                    packet_content_bg.setBackground(getContext().getResources().getDrawable(R.drawable.packet_item_bg_open));
                    packet_content_icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.message_packet_open));
                }else{
                    packet_icon.setImageResource(R.drawable.packet_container_icon);
                    packet_content_bg.setBackground(getContext().getResources().getDrawable(R.drawable.packet_item_bg));
                    packet_content_icon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.message_packet));
                }
            }else if(getItem(position).getType()==3){
                // ad_view is shown before any result arrives. The failure callbacks below hide it,
                // so a request that never calls back leaves the slot visible and empty.
                ad_view.setVisibility(View.VISIBLE);
                message_content.setVisibility(View.GONE);
                packet_content.setVisibility(View.GONE);
                name.setVisibility(View.GONE);
                avatar.setVisibility(View.GONE);
                Timber.d("信息流广告"+MMkvManager.getPacketNativeId());
                // Style 1 uses the CSJ mediation feed cache, style 2 uses ToBid native and style 0
                // uses the three-step Zy chain. Any other style value sends no request, and
                // ad_view stays visible.
                if(MMkvManager.getAppIdConfig().getAppAdStyle()==1){
                    // Callbacks may arrive after this holder has been recycled for another
                    // position; they change ad_view only while the holder still binds item.
                    CsjMediationFeedCache.getInstance().createCsjFeed(ActivityUtils.getTopActivity(), MMkvManager.getPacketNativeId(), ad_view, new CsjFeedAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            Timber.d("信息流广告失败"+message);
                            setAdVisibility(item, View.GONE);
                        }

                        @Override
                        public void onFeedAdLoad(List<TTFeedAd> ads) {
                            setAdVisibility(item, View.VISIBLE);
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            Timber.d("信息流广告失败"+msg);
                            setAdVisibility(item, View.GONE);
                        }

                        @Override
                        public void onAdShow(String value) {
                            // The value is passed on unchanged. The feed load callback only
                            // changes visibility.
                            listener.onAdShow(value);
                        }
                    });
                }else if(MMkvManager.getAppIdConfig().getAppAdStyle()==2){
                    // A new ToBidNative is created for each bind, and no callback is registered.
                    // The outcome therefore never changes ad_view's visibility, which stays
                    // visible from the step above.
                    ToBidNative toBidNative = new ToBidNative();
                    toBidNative.ToBidNativeAuto(ActivityUtils.getTopActivity(),MMkvManager.getAppIdConfig().getNativeAdId(), ad_view);
                }else if(MMkvManager.getAppIdConfig().getAppAdStyle()==0){
                    // Three steps run in sequence: configure with the packet feed id, then load,
                    // then show. Each step makes its own LoadZyAdManager and starts only from the
                    // previous step's callLoadSuccess. A failure at any step hides ad_view for the
                    // captured item.
                    LoadZyAdManager manager = new LoadZyAdManager();
                    manager.setAdConfigFeed(ActivityUtils.getTopActivity(), MMkvManager.getPacketNativeId(), new ZyLoadAdListener(){
                        @Override
                        public void callLoadFail(int code, String msg) {
                            setAdVisibility(item, View.GONE);
                        }

                        @Override
                        public void callLoadSuccess() {
                            LoadZyAdManager manager = new LoadZyAdManager();
                            manager.loadFeed(ActivityUtils.getTopActivity(), new ZyLoadAdListener(){
                                @Override
                                public void callLoadFail(int code, String msg) {
                                    setAdVisibility(item, View.GONE);
                                }

                                @Override
                                public void callLoadSuccess() {
                                    LoadZyAdManager manager = new LoadZyAdManager();
                                    // ShowFeed draws into this holder's ad_view no matter which
                                    // item is bound now. The boundItem check guards only the
                                    // visibility changes.
                                    manager.ShowFeed(ActivityUtils.getTopActivity(), ad_view, new ZyGetAdListener() {
                                        @Override
                                        public void callShowFail(int code, String msg) {
                                            setAdVisibility(item, View.GONE);
                                        }

                                        @Override
                                        public void callLoadFail(int code, String msg) {
                                            setAdVisibility(item, View.GONE);
                                        }

                                        @Override
                                        public void callAdShow(int ecpm) {
                                            setAdVisibility(item, View.VISIBLE);
                                        }
                                    });
                                }
                            });
                        }
                    });

                }
            }else if(getItem(position).getType()==4){
                // The banner row uses the same layout switch as the feed row: only the ad slot is
                // shown, and name and avatar are hidden.
                ad_view.setVisibility(View.VISIBLE);
                message_content.setVisibility(View.GONE);
                packet_content.setVisibility(View.GONE);
                name.setVisibility(View.GONE);
                avatar.setVisibility(View.GONE);
                Timber.d("banner广告"+MMkvManager.getPacketBannerId());
                if(MMkvManager.getAppIdConfig().getAppAdStyle()==1){
                    // The banner is requested through the banner cache with the packet banner id.
                    // The ad style still comes from the same config value as in the feed branch.
                    CsjMediationBannerCache.getInstance().createCsjFeed(ActivityUtils.getTopActivity(),  MMkvManager.getPacketBannerId(), ad_view, new CsjBannerAdListener() {
                        @Override
                        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                            setAdVisibility(item, View.VISIBLE);
                        }

                        @Override
                        public void onError(int code, String message) {
                            Timber.d("banner广告失败"+message);
                            setAdVisibility(item, View.GONE);
                        }

                        // onSelected hides the slot just as the error callbacks do.
                        @Override
                        public void onSelected(int index, String msg, boolean enforce) {
                            setAdVisibility(item, View.GONE);
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            Timber.d("banner广告失败"+msg);
                            setAdVisibility(item, View.GONE);
                        }

                        @Override
                        public void onAdShow(String value) {
                            listener.onAdShow(value);
                        }



                    });
                }else if(MMkvManager.getAppIdConfig().getAppAdStyle()==0){
                    // The same three-step chain as the feed path, using the banner id. The
                    // ShowBanner listener has no show-success callback, so on success ad_view
                    // keeps the visibility set at the top of this branch.
                    LoadZyAdManager manager = new LoadZyAdManager();
                    manager.setAdConfigBanner(ActivityUtils.getTopActivity(), MMkvManager.getPacketBannerId(), new ZyLoadAdListener(){
                        @Override
                        public void callLoadFail(int code, String msg) {
                            setAdVisibility(item, View.GONE);
                        }

                        @Override
                        public void callLoadSuccess() {
                            LoadZyAdManager manager = new LoadZyAdManager();
                            manager.loadBanner(ActivityUtils.getTopActivity(), new ZyLoadAdListener(){
                                @Override
                                public void callLoadFail(int code, String msg) {
                                    setAdVisibility(item, View.GONE);
                                }

                                @Override
                                public void callLoadSuccess() {
                                    LoadZyAdManager manager = new LoadZyAdManager();
                                    manager.ShowBanner(ad_view, new ZyGetAdListener() {
                                        @Override
                                        public void callShowFail(int code, String msg) {
                                            setAdVisibility(item, View.GONE);
                                        }

                                        @Override
                                        public void callLoadFail(int code, String msg) {
                                            setAdVisibility(item, View.GONE);
                                        }
                                    });
                                }
                            });
                        }
                    });
                }else if(MMkvManager.getAppIdConfig().getAppAdStyle()==2){
                        // Unlike the feed path, this style sets visibility from results: start
                        // success shows ad_view and start failure hides it. onCsjInit only logs.
                        // The TOBIDBanner reference is not kept after this block.
                        TOBIDBanner tobidBanner = new TOBIDBanner(ad_view,MMkvManager.getAppIdConfig().getBannerAdId(), new LoadTobidBannerListens() {

                            @Override
                            public void onCsjInit() {
                                Timber.d("banner--Tobid onCsjInit");
                            }

                            @Override
                            public void onCsjStartSuccess() {
                                setAdVisibility(item, View.VISIBLE);
                                Timber.d("banner--Tobid onCsjStartSuccess");
                            }

                            @Override
                            public void onCsjStartFail(String error) {
                                setAdVisibility(item, View.GONE);
                                Timber.d("banner--Tobid onCsjStartFail");
                            }
                        });

                }

            }

        }

        /**
         * 广告回调晚到时本行可能已绑定别的条目，只在仍是 item 时改广告位
         */
        private void setAdVisibility(MessageListApi.Bean item, int visibility) {
            // This is a reference comparison, so rebinding to a different Bean object counts as a
            // different item even if its fields are equal.
            if (boundItem == item) {
                ad_view.setVisibility(visibility);
            }
        }
    }


    /**
     * The method has an empty default body, so the constructor accepts a listener that ignores
     * ad-show events without overriding anything.
     */
    public interface NativeAdListener {

        /**
         * 广告展示事件
         */
        default void onAdShow(String msg) {

        }
    }
}
