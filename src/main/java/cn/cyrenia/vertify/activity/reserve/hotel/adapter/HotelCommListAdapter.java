/*
 * Fills review rows for a hotel: reviewer avatar, name, time with room type, score, text, an
 * optional hotel reply and up to nine pictures in rows of three. getView rebuilds the picture rows
 * on every bind and gives each picture a MyClick carrying the review position and the picture
 * index. When a picture is tapped, MyClick refills the shared urls list from that review's
 * pictures and opens the chosen one in a full-screen dialog.
 */
package cn.cyrenia.vertify.activity.reserve.hotel.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.mcd.util.PublicUtil;
import cn.cyrenia.mcd.util.more.StringUtil;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelCommDetailVo;
import cn.cyrenia.mcd.vo.reserve.hotel.PicListVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.CommViewHolder;

/**
 * Hotel review list.
 */
public class HotelCommListAdapter extends BaseAdapter {

    /**
     * Scratch list shared by every MyClick: it is cleared and refilled with one review's picture
     * URLs on each tap, then indexed by that tap's picture number.
     */
    ArrayList<String> urls = new ArrayList<String>();

    private LayoutInflater mInflater;

    ArrayList<HotelCommDetailVo> itemList;

    Context context;

    public HotelCommListAdapter(Context context, ArrayList<HotelCommDetailVo> itemList){
        this.mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows.
        return itemList==null?0:itemList.size();
    }

    @Override
    public Object getItem(int i) {
        return itemList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Builds a review row; pictures are laid out in rows of three, up to nine.
     */
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        CommViewHolder commViewHolder = null;
        // Views are looked up once when a row is inflated and read back from the tag when a row is
        // reused.
        if (view == null) {
            view = mInflater.inflate(R.layout.hotel_comm_detail_item, null);
            commViewHolder = new CommViewHolder();

            commViewHolder.headImage = (RemoteImageView) view.findViewById(R.id.riv_hotel_img);
            commViewHolder.content = (TextView) view.findViewById(R.id.tv_hotel_name);
            commViewHolder.memberName = (TextView) view.findViewById(R.id.tv_hotel_address);
            commViewHolder.totalScore = (TextView) view.findViewById(R.id.tv_hotel_like);
            commViewHolder.reply = (TextView) view.findViewById(R.id.tv_hotel_des);
            commViewHolder.commTime = (TextView) view.findViewById(R.id.tv_hotel_money);
            commViewHolder.picContainer = (LinearLayout)view.findViewById(R.id.hotel_picContainer);

            view.setTag(commViewHolder);
        } else {
            commViewHolder = (CommViewHolder) view.getTag();
        }

        final HotelCommDetailVo vo = itemList.get(i);
        // A reused row still holds the picture rows of its last review, so they are removed before
        // new ones are added.
        commViewHolder.picContainer.removeAllViews();
        // getPicList must not be null. Three passes each build one horizontal row: indexes 0-2,
        // then 3-5 once there are more than three, then 6-8 once there are more than six. With 5
        // pictures the rows hold 0,1,2 and 3,4; a tenth picture and later ones are never shown.
        if(vo.getPicList().size() >0){
            LinearLayout ll = new LinearLayout(context);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            for(int j = 0;j < vo.getPicList().size();j++){
                if(j < 3){
                    RemoteImageView image = new RemoteImageView(context);
                    ViewGroup.LayoutParams iconLP = new ViewGroup.LayoutParams(PublicUtil.dip2px(80), PublicUtil.dip2px(80));
                    image.setImageUrl(vo.getPicList().get(j).getPicUrl());
                    image.setScaleType(ImageView.ScaleType.FIT_XY);
                    ll.addView(image, iconLP);

                    // The cast holds because LinearLayout.addView converts the plain
                    // ViewGroup.LayoutParams into its own LinearLayout.LayoutParams, so the 4dp
                    // margins can be set after adding.
                    LinearLayout.LayoutParams llpMar = (LinearLayout.LayoutParams) image.getLayoutParams();
                    llpMar.setMargins(PublicUtil.dip2px(4), PublicUtil.dip2px(4), PublicUtil.dip2px(4), PublicUtil.dip2px(4));

                    // j is the picture's place in the full list, which is also its index in urls
                    // when MyClick rebuilds it.
                    image.setOnClickListener(new MyClick(i,j));
                }

            }
            commViewHolder.picContainer.addView(ll, lp1);
        }

        if(vo.getPicList().size() >3){
            LinearLayout ll = new LinearLayout(context);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            for(int j = 0;j < vo.getPicList().size();j++){
                // Only indexes 3 to 5 go into the second row, though the loop walks the whole
                // list.
                if(j >= 3 && j < 6){
                    RemoteImageView image = new RemoteImageView(context);
                    ViewGroup.LayoutParams iconLP = new ViewGroup.LayoutParams(PublicUtil.dip2px(80), PublicUtil.dip2px(80));
                    image.setImageUrl(vo.getPicList().get(j).getPicUrl());
                    image.setScaleType(ImageView.ScaleType.FIT_XY);
                    ll.addView(image, iconLP);

                    LinearLayout.LayoutParams llpMar = (LinearLayout.LayoutParams) image.getLayoutParams();
                    llpMar.setMargins(PublicUtil.dip2px(4), PublicUtil.dip2px(4), PublicUtil.dip2px(4), PublicUtil.dip2px(4));

                    image.setOnClickListener(new MyClick(i,j));
                }

            }
            commViewHolder.picContainer.addView(ll, lp1);
        }

        if(vo.getPicList().size() >6){
            LinearLayout ll = new LinearLayout(context);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            for(int j = 0;j < vo.getPicList().size();j++){
                // Third row: indexes 6 to 8; later pictures are skipped.
                if(j >= 6 && j < 9){
                    RemoteImageView image = new RemoteImageView(context);
                    ViewGroup.LayoutParams iconLP = new ViewGroup.LayoutParams(PublicUtil.dip2px(80), PublicUtil.dip2px(80));
                    image.setImageUrl(vo.getPicList().get(j).getPicUrl());
                    image.setScaleType(ImageView.ScaleType.FIT_XY);
                    ll.addView(image, iconLP);

                    LinearLayout.LayoutParams llpMar = (LinearLayout.LayoutParams) image.getLayoutParams();
                    llpMar.setMargins(PublicUtil.dip2px(4), PublicUtil.dip2px(4), PublicUtil.dip2px(4), PublicUtil.dip2px(4));

                    image.setOnClickListener(new MyClick(i,j));
                }

            }
            commViewHolder.picContainer.addView(ll, lp1);
        }

        commViewHolder.headImage.setImageUrlRound(vo.getMemberHeadUrl(), PublicUtil.dip2px(12));

        commViewHolder.memberName.setText(vo.getMemberName());
        // Time and room type name share one line, separated by a tab.
        commViewHolder.commTime.setText(vo.getCommTime()+"\t"+vo.getRoomTypeName());
        commViewHolder.totalScore.setText(vo.getTotalScore());

        commViewHolder.content.setText(vo.getContent());


        // The reply line shows only when there is reply text, after a fixed label; otherwise it is
        // hidden, so a reused row does not show an earlier reply.
        if (StringUtil.isNotNull(vo.getReplyContent())) {
            commViewHolder.reply.setVisibility(View.VISIBLE);
            commViewHolder.reply.setText("\u9152\u5e97\u56de\u590d\uff1a" + vo.getReplyContent());
        } else { // no reply
            commViewHolder.reply.setVisibility(View.GONE);
        }


        return view;
    }

    /**
     * Shows the tapped picture of a review full screen; a tap closes it.
     */
    class MyClick implements OnClickListener {
        /**
         * review is the row position in itemList, and index is the picture's position in that
         * review's list.
         */
        private int review, index;

        public MyClick(int review, int index) {
            this.review = review;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // urls is rebuilt from the review at tap time, so index maps to the same picture as in
            // getView; for example, the second picture of the second row has index 4.
            urls.clear();
            for (PicListVo pic : itemList.get(review).getPicList()) {
                urls.add(pic.getPicUrl());
            }
            // The full-screen, no-title theme lets the single image fill the screen, and the
            // image's own click listener closes the dialog.
            final Dialog dialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
            RemoteImageView image = new RemoteImageView(context);
            image.setImageUrl(urls.get(index));
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(image);
            dialog.show();
        }
    }
}
