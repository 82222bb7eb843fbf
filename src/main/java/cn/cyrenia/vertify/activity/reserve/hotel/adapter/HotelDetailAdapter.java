/*
 * Feeds an expandable room list. Each HotelRoomVo is a group row with picture, name, area, prices,
 * bed and window type, a recommendation tag and a sold-out mark. Each entry of its room price list
 * is a child row with plan name, price, pay type, breakfast and cancellation labels. Coded string
 * fields become fixed labels by string comparison, so null or unknown codes fail each test. Taps
 * on the room picture and on either side of a price row go to the HotelChildListener set through
 * setChildListener; with none set, taps do nothing.
 */
package cn.cyrenia.vertify.activity.reserve.hotel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyrenia.ckj10746147.R;
import cn.cyrenia.ckj10746147.YYGYContants;
import cn.cyrenia.mcd.util.FunctionPublic;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelRoomPriceVo;
import cn.cyrenia.mcd.vo.reserve.hotel.HotelRoomVo;
import cn.cyrenia.mcd.widget.RemoteImageView;

import java.util.ArrayList;

import unnamed.ChildViewHolder;
import unnamed.RoomGroupViewHolder;

/**
 * Adapter for the hotel detail room list: rooms as groups, price plans as children.
 */
public class HotelDetailAdapter extends BaseExpandableListAdapter {

    private LayoutInflater mInflater;

    /**
     * Optional; every click handler checks it for null, so it can be set after the adapter is
     * attached.
     */
    HotelChildListener childListener;

    private Context context;

    ArrayList<HotelRoomVo> itemList;

    public HotelDetailAdapter(Context context,ArrayList<HotelRoomVo> itemList){
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context=context;
        this.itemList=itemList;
    }

    public void setChildListener(HotelChildListener childL){
        this.childListener=childL;
    }

    @Override
    public int getGroupCount() {
        // itemList and each room's price list must not be null, since their sizes are read
        // directly.
        return itemList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return itemList.get(groupPosition).getRoomPriceList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return itemList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Lookups go group first, then child; for example, (2, 0) is the first price plan of the
        // third room.
        return itemList.get(groupPosition).getRoomPriceList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, matching hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        RoomGroupViewHolder groupHolder;
        if (convertView == null) {
            groupHolder = new RoomGroupViewHolder();

            LayoutInflater inflater = LayoutInflater.from(this.context);
            // Inflating against parent with attachToRoot false gives the row the parent's layout
            // params without adding it; the list attaches it itself.
            convertView = inflater.inflate(R.layout.hotel_detail_group_adapter, parent,
                    false);
            groupHolder.roomImage = (RemoteImageView) convertView
                    .findViewById(R.id.riv_room_image);
            groupHolder.roomName = (TextView) convertView
                    .findViewById(R.id.tv_room_name);
            groupHolder.area = (TextView) convertView.findViewById(R.id.tv_area);

            groupHolder.defaultPrice = (TextView) convertView.findViewById(R.id.tv_default_price);
            groupHolder.retailPrice = (TextView) convertView
                    .findViewById(R.id.tv_retail_price);

            groupHolder.tagIcon = (ImageView)convertView.findViewById(R.id.iv_tag);
            groupHolder.soldOutIcon = (ImageView)convertView.findViewById(R.id.iv_sold);

            groupHolder.bedType = (TextView)convertView.findViewById(R.id.tv_bed_type);
            groupHolder.windowType = (TextView)convertView.findViewById(R.id.tv_window_type);

            groupHolder.picCount = (TextView)convertView.findViewById(R.id.tv_pic_count);
            groupHolder.recommendTag = (TextView)convertView.findViewById(R.id.tv_recommend);

            groupHolder.moneyLabel = (TextView)convertView.findViewById(R.id.tv_money_label);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (RoomGroupViewHolder) convertView.getTag();

        }
        HotelRoomVo item = itemList.get(groupPosition);

        groupHolder.roomImage.setImageUrl(item.getPicUrl());
        // Prefixing "" makes the argument a String, so setText never reads a number as a resource
        // id; a null value becomes the text null.
        groupHolder.roomName.setText(""+item.getName());
        groupHolder.area.setText(item.getRoomArea()+"\u33a1");
        // Retail price line: a fixed label, then YYGYContants.moneyFlag, the value and a fixed
        // suffix.
        groupHolder.retailPrice.setText("\u95e8\u5e97\u4ef7:"+YYGYContants.moneyFlag+item.getRetailPrice() + "\u8d77");

        groupHolder.picCount.setText(""+item.getPicUrlSize());

        groupHolder.defaultPrice.setText(""+item.getDefaultPrice());

        groupHolder.moneyLabel.setText(""+YYGYContants.moneyFlag);

        // Bed type codes "1" to "6" each map to one fixed label; for any other code the text is
        // not set here.
        if("1".equals(item.getBedType())){
            groupHolder.bedType.setText("\u5927\u5e8a");
        }else if("2".equals(item.getBedType())){
            groupHolder.bedType.setText("\u53cc\u5e8a");
        }else if("3".equals(item.getBedType())){
            groupHolder.bedType.setText("\u4e09\u5e8a");
        }else if("4".equals(item.getBedType())){
            groupHolder.bedType.setText("\u56db\u5e8a");
        }else if("5".equals(item.getBedType())){
            groupHolder.bedType.setText("\u5355\u4eba\u5e8a");
        }else if("6".equals(item.getBedType())){
            groupHolder.bedType.setText("\u4e0a\u4e0b\u94fa");
        }

        // Only "1" picks the first window label; any other value, null included, gets the second.
        if("1".equals(item.getWindowType())){
            groupHolder.windowType.setText("\u6709\u7a97");
        }else{
            groupHolder.windowType.setText("\u65e0\u7a97");
        }

        // Only "0" hides the recommendation tag; any other value, null included, shows it.
        if("0".equals(item.getIsRecommend())){
            groupHolder.recommendTag.setVisibility(View.GONE);
        }else{
            groupHolder.recommendTag.setVisibility(View.VISIBLE);
        }

        // The child rows test this same room flag to style their pay button.
        if("0".equals(item.getIsSoldOut())){// sold out
            groupHolder.soldOutIcon.setVisibility(View.VISIBLE);
        }else{
            groupHolder.soldOutIcon.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, so a reused row reports its current group position.
        groupHolder.roomImage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if(childListener!=null){
                    // Only the group position is passed; the listener decides what to show.
                    childListener.onImageClick(groupPosition);
                }
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childHolder = null;

        if (convertView == null) {
            childHolder = new ChildViewHolder();

            LayoutInflater inflater = LayoutInflater.from(this.context);
            convertView = inflater.inflate(R.layout.hotel_detail_child_adapter,
                    parent, false);

            childHolder.priceName = (TextView) convertView
                    .findViewById(R.id.tv_price_name);
            childHolder.breakfast = (TextView) convertView
                    .findViewById(R.id.tv_breakfast);

            childHolder.cancel = (TextView) convertView
                    .findViewById(R.id.tv_cancel);
            childHolder.price = (TextView) convertView
                    .findViewById(R.id.tv_total_price);

            childHolder.leftLayout = (LinearLayout)convertView.findViewById(R.id.ll_price_image);
            childHolder.payButton = (TextView)convertView.findViewById(R.id.hotel_detail_room_btn_left);
            childHolder.payButtonRight = (TextView)convertView.findViewById(R.id.hotel_detail_room_btn_right);
            childHolder.rightLayout = (RelativeLayout)convertView.findViewById(R.id.rl_);

            childHolder.moneyLabel = (TextView)convertView.findViewById(R.id.tv_money_label);

            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }


        // Both halves of a price row send the same onChildClick with the group and child
        // positions, and both listeners are set again on every bind.
        childHolder.leftLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if(childListener!=null){
                    childListener.onChildClick(groupPosition, childPosition);
                }
            }
        });

        childHolder.rightLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if(childListener!=null){
                    childListener.onChildClick(groupPosition, childPosition);
                }
            }
        });

        // Pay button styling follows the parent room's isSoldOut flag, not the price plan; both
        // branches set the backgrounds and text color, so reused rows are fully restyled.
        if("0".equals(itemList.get(groupPosition).getIsSoldOut())){// sold out
            childHolder.payButton.setBackgroundResource(R.drawable.mcd_style_frame_blank_pay_sold_left);
            childHolder.payButtonRight.setBackgroundResource(R.drawable.mcd_style_frame_blank_pay_sold_right);
            childHolder.payButton.setTextColor(FunctionPublic.convertColor("#aaaaaa"));
        }else{
            childHolder.payButton.setBackgroundResource(R.drawable.mcd_style_frame_blank_pay_left);
            childHolder.payButtonRight.setBackgroundResource(R.drawable.mcd_style_frame_blank_pay_right);
            childHolder.payButton.setTextColor(FunctionPublic.convertColor("#F85F4F"));
        }

        final HotelRoomPriceVo item = itemList.get(groupPosition).getRoomPriceList().get(childPosition);

        // The currency mark is set on each bind from YYGYContants.moneyFlag, as in the group row.
        childHolder.moneyLabel.setText(""+YYGYContants.moneyFlag);
        childHolder.priceName.setText(item.getPriceName());
        childHolder.price.setText(item.getPrice());

        // Any value other than "1", null included, takes the else branch.
        if("1".equals(item.getPayType())){// pay online
            childHolder.payButton.setText("\u5728\u7ebf\u4ed8");
        }else{// pay at the hotel
            childHolder.payButton.setText("\u5230\u5e97\u4ed8");

        }

        // Breakfast codes "0" to "4" and cancel codes "1" to "3" map to fixed labels; other codes
        // leave the text as it was on this bind.
        if("0".equals(item.getBreakfastType())){
            childHolder.breakfast.setText("\u65e0\u65e9");
        }else if("1".equals(item.getBreakfastType())){
            childHolder.breakfast.setText("\u53cc\u65e9");
        }else if("2".equals(item.getBreakfastType())){
            childHolder.breakfast.setText("\u4e09\u65e9");
        }else if("3".equals(item.getBreakfastType())){
            childHolder.breakfast.setText("\u56db\u65e9");
        }else if("4".equals(item.getBreakfastType())){
            childHolder.breakfast.setText("\u5355\u65e9");
        }

        if("1".equals(item.getCancelType())){
            childHolder.cancel.setText("\u4e0d\u53ef\u53d6\u6d88");
        }else if("2".equals(item.getCancelType())){
            childHolder.cancel.setText("\u9650\u65f6\u53d6\u6d88");
        }else if("3".equals(item.getCancelType())){
            childHolder.cancel.setText("\u514d\u8d39\u53d6\u6d88");
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable, so the list's own child selection is off, and booking
        // taps arrive only through the two layout listeners set in getChildView.
        return false;
    }

}
