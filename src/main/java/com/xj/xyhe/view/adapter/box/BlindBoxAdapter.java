/*
 * Binds a list of blind-box entries to one of four row layouts, chosen per item from its view type
 * and box type. Each content row gets a cover image, labels, prices, card badges, an optional
 * description and a horizontal strip of goods images. The three content styles share one
 * RecycledViewPool for their nested goods lists. The second style also records its countdown
 * TextView per adapter position in a shared map, which countDownText writes to in bulk; notifyData
 * empties that map before rebinding so it is refilled from the new binding.
 */
package com.xj.xyhe.view.adapter.box;

import android.graphics.Paint;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.cjj.commonlibrary.view.adapter.RViewAdapter;
import com.cjj.commonlibrary.view.adapter.RViewHolder;
import com.cjj.commonlibrary.view.adapter.RViewItem;
import com.cjj.commonlibrary.view.weigit.BoldTextView;
import com.xj.xyhe.R;
import com.xj.xyhe.model.entity.BlindBoxInfoBean;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

public class BlindBoxAdapter extends RViewAdapter<BlindBoxInfoBean> {
    //countdown text views by position
    private Map<Integer,TextView> textViewMap = new ArrayMap<>();
    /**
     * One pool shared by every nested goods RecyclerView in the content rows, so image items that
     * scroll out in one row can be reused by another row; it is attached only on the first bind of
     * each nested list.
     */
    private RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();

    /**
     * Empties the countdown map before a full refresh. The rebind that follows registers a
     * TextView again for each position bound with the second style, so countDownText does not keep
     * writing into views registered under the old data.
     */
    public void notifyData(){
        textViewMap.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Registers the four row styles. The isItemView tests do not overlap, so each item matches at
     * most one of them.
     */
    public BlindBoxAdapter(List<BlindBoxInfoBean> datas) {
        super(datas);
        addItemStyles(new ContentViewHolder());
        addItemStyles(new NewContentViewHolder());
        addItemStyles(new ThreeContentViewHolder());
        addItemStyles(new EmptyViewHolder());
    }

    /**
     * Row for viewType 1 and boxType 1: the standard box card with coupon price, card badges and
     * goods strip.
     */
    class ContentViewHolder implements RViewItem<BlindBoxInfoBean> {

        @Override
        public boolean isItemView(BlindBoxInfoBean item, int position) {
            // Rows with viewType 1 and a boxType other than 1, 2 or 3 match none of the four
            // styles in this adapter.
            return item.getViewType() == 1 && item.getBoxType() == 1;
        }

        @Override
        public boolean openClick() {
            return true;
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_blind_box_list;
        }

        @Override
        public void convert(RViewHolder holder, BlindBoxInfoBean data, int position) {
            ImageView imgView = holder.getView(R.id.ivIcon);
            TextView tvLabel1 = holder.getView(R.id.tvLabel1);
            TextView tvLabel2 = holder.getView(R.id.tvLabel2);
            BoldTextView tvTitle = holder.getView(R.id.btTitle);
            BoldTextView btAmount = holder.getView(R.id.btAmount);
            TextView tvOldAmount = holder.getView(R.id.tvOldAmount);
            TextView tvBuyNum = holder.getView(R.id.tvBuyNum);
            RecyclerView rvGoods = holder.getView(R.id.rvGoods);
            ImageView ivCcCard = holder.getView(R.id.ivCcCard);
            ImageView ivSjCard = holder.getView(R.id.ivSjCard);
            TextView btQhjDes = holder.getView(R.id.btQhjDes);
            TextView tvDes = holder.getView(R.id.tvDes);
            LinearLayout llDes = holder.getView(R.id.llDes);

            // A null or empty description hides the whole description block, not just its text.
            if(!TextUtils.isEmpty(data.getDescription())){
                tvDes.setText(data.getDescription());
                llDes.setVisibility(VISIBLE);
            }else {
                llDes.setVisibility(GONE);
            }

            // getCouponPrice must be a numeric string, because parseDouble throws on null or
            // unparsable text. A coupon of "19.9" shows 19.9 with the coupon note; "0" or "0.00"
            // shows getMoney instead and hides the note.
            if (Double.parseDouble(data.getCouponPrice())>0){
                btQhjDes.setVisibility(VISIBLE);
                btAmount.setText(data.getCouponPrice());
            }else {
                btQhjDes.setVisibility(GONE);
                btAmount.setText(data.getMoney());
            }
            // A badge appears only when its flag is exactly "on"; any other value, such as "off"
            // or "ON", hides it. The getter must not return null.
            if(data.getReopenCard().equals("on")){
                ivCcCard.setVisibility(VISIBLE);
            }else {
                ivCcCard.setVisibility(GONE);
            }

            if(data.getUpgradeCard().equals("on")){
                ivSjCard.setVisibility(VISIBLE);
            }else {
                ivSjCard.setVisibility(GONE);
            }

            // A null layout manager marks the first bind of this nested list, so the shared pool
            // and a horizontal LinearLayoutManager are attached once per view and kept across
            // recycling.
            if(rvGoods.getLayoutManager() == null){
                rvGoods.setRecycledViewPool(viewPool);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rvGoods.getContext());
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                rvGoods.setLayoutManager(linearLayoutManager);
            }

            // A new ImgHorAdapter is built on every bind, unlike the per-position cache used in
            // BlindBoxLikeAdapter.
            ImgHorAdapter imgHorAdapter = new ImgHorAdapter(data.getList());
            rvGoods.setAdapter(imgHorAdapter);

            // Glide center-crops the cover and rounds it with a 12-pixel corner radius, caching
            // both the source and the transformed image on disk.
            Glide.with(imgView)
                    .load(data.getImg())
                    .transform(new CenterCrop(), new RoundedCorners(12))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgView);
            // Each label hides when its text is null or empty. The text is still set, which clears
            // any text left from a recycled item.
            tvLabel1.setVisibility(TextUtils.isEmpty(data.getLabel1())?GONE:VISIBLE);
            tvLabel2.setVisibility(TextUtils.isEmpty(data.getLabel2())?GONE:VISIBLE);
            tvLabel1.setText(data.getLabel1());
            tvLabel2.setText(data.getLabel2());
            tvTitle.setText(data.getName());
            if (!TextUtils.isEmpty(data.getOriginalPrice())) {
                //drop the fractional part
                int dot = data.getOriginalPrice().lastIndexOf(".");
                // For example "29.90" becomes "29" and "30" stays "30". Because the cut is at the
                // last dot, "1.2.3" would become "1.2".
                tvOldAmount.setText(dot >= 0 ? data.getOriginalPrice().substring(0,dot) : data.getOriginalPrice());
            } else {
                // An empty original price clears the text rather than leaving the value from a
                // recycled row.
                tvOldAmount.setText("");
            }
            // The count is followed by a plus sign and the purchase caption, so 120 gives
            // "120+人已购买".
            tvBuyNum.setText(data.getNum() + "+人已购买");
            // setFlags replaces the paint's whole flag set with strike-through alone, so
            // anti-aliasing is switched back on straight after. The flags then equal
            // strike-through plus anti-alias, so this test is true again on the next bind and both
            // calls repeat.
            if(tvOldAmount.getPaint().getFlags()!=Paint.STRIKE_THRU_TEXT_FLAG){
                tvOldAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvOldAmount.getPaint().setAntiAlias(true);
            }
        }
    }


    /**
     * Row for viewType 1 and boxType 2: the same content as the standard row in its own layout,
     * plus a countdown TextView registered for bulk updates.
     */
    class NewContentViewHolder implements RViewItem<BlindBoxInfoBean> {

        @Override
        public boolean isItemView(BlindBoxInfoBean item, int position) {
            return item.getViewType() == 1 && item.getBoxType() == 2;
        }

        @Override
        public boolean openClick() {
            return true;
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_blind_box_list_new;
        }

        @Override
        public void convert(RViewHolder holder, BlindBoxInfoBean data, int position) {
            ImageView imgView = holder.getView(R.id.ivIcon);
            TextView tvLabel1 = holder.getView(R.id.tvLabel1);
            TextView tvLabel2 = holder.getView(R.id.tvLabel2);
            BoldTextView tvTitle = holder.getView(R.id.btTitle);
            BoldTextView btAmount = holder.getView(R.id.btAmount);
            TextView tvOldAmount = holder.getView(R.id.tvOldAmount);
            TextView tvBuyNum = holder.getView(R.id.tvBuyNum);
            RecyclerView rvGoods = holder.getView(R.id.rvGoods);
            ImageView ivCcCard = holder.getView(R.id.ivCcCard);
            ImageView ivSjCard = holder.getView(R.id.ivSjCard);
            TextView btQhjDes = holder.getView(R.id.btQhjDes);
            TextView tvDes = holder.getView(R.id.tvDes);
            TextView tvCountdown = holder.getView(R.id.tvCountdown);
            LinearLayout llDes = holder.getView(R.id.llDes);

            if(!TextUtils.isEmpty(data.getDescription())){
                tvDes.setText(data.getDescription());
                llDes.setVisibility(VISIBLE);
            }else {
                llDes.setVisibility(GONE);
            }

            // Keeps the first TextView bound at each position until notifyData clears the map; a
            // later bind at the same position does not replace it.
            if(textViewMap.get(position)==null){
                textViewMap.put(position,tvCountdown);
            }

            // Same coupon rule as the standard row: a positive parsed coupon price replaces the
            // sale price and shows the coupon note.
            if (Double.parseDouble(data.getCouponPrice())>0){
                btQhjDes.setVisibility(VISIBLE);
                btAmount.setText(data.getCouponPrice());
            }else {
                btQhjDes.setVisibility(GONE);
                btAmount.setText(data.getMoney());
            }
            if(data.getReopenCard().equals("on")){
                ivCcCard.setVisibility(VISIBLE);
            }else {
                ivCcCard.setVisibility(GONE);
            }

            if(data.getUpgradeCard().equals("on")){
                ivSjCard.setVisibility(VISIBLE);
            }else {
                ivSjCard.setVisibility(GONE);
            }

            // Same one-time setup as the standard row, sharing the adapter-wide pool.
            if(rvGoods.getLayoutManager() == null){
                rvGoods.setRecycledViewPool(viewPool);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rvGoods.getContext());
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                rvGoods.setLayoutManager(linearLayoutManager);
            }

            ImgHorAdapter imgHorAdapter = new ImgHorAdapter(data.getList());
            rvGoods.setAdapter(imgHorAdapter);

            Glide.with(imgView)
                    .load(data.getImg())
                    .transform(new CenterCrop(), new RoundedCorners(12))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgView);
            tvLabel1.setVisibility(TextUtils.isEmpty(data.getLabel1())?GONE:VISIBLE);
            tvLabel2.setVisibility(TextUtils.isEmpty(data.getLabel2())?GONE:VISIBLE);
            tvLabel1.setText(data.getLabel1());
            tvLabel2.setText(data.getLabel2());
            tvTitle.setText(data.getName());
            if (!TextUtils.isEmpty(data.getOriginalPrice())) {
                //drop the fractional part
                int dot = data.getOriginalPrice().lastIndexOf(".");
                tvOldAmount.setText(dot >= 0 ? data.getOriginalPrice().substring(0,dot) : data.getOriginalPrice());
            } else {
                tvOldAmount.setText("");
            }
            tvBuyNum.setText(data.getNum() + "+人已购买");
            if(tvOldAmount.getPaint().getFlags()!=Paint.STRIKE_THRU_TEXT_FLAG){
                tvOldAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvOldAmount.getPaint().setAntiAlias(true);
            }
        }
    }

    /**
     * Row for viewType 1 and boxType 3. It always shows the sale price with no coupon check, and
     * adds a heading built from that price.
     */
    class ThreeContentViewHolder implements RViewItem<BlindBoxInfoBean> {

        @Override
        public boolean isItemView(BlindBoxInfoBean item, int position) {
            return item.getViewType() == 1 && item.getBoxType() == 3;
        }

        @Override
        public boolean openClick() {
            return true;
        }

        @Override
        public int getItemLayout() {
            return R.layout.adapter_blind_box_list_three;
        }

        @Override
        public void convert(RViewHolder holder, BlindBoxInfoBean data, int position) {
            ImageView imgView = holder.getView(R.id.ivIcon);
            TextView tvLabel1 = holder.getView(R.id.tvLabel1);
            TextView tvLabel2 = holder.getView(R.id.tvLabel2);
            BoldTextView tvTitle = holder.getView(R.id.btTitle);
            BoldTextView btAmount = holder.getView(R.id.btAmount);
            TextView tvOldAmount = holder.getView(R.id.tvOldAmount);
            TextView tvBuyNum = holder.getView(R.id.tvBuyNum);
            RecyclerView rvGoods = holder.getView(R.id.rvGoods);
            ImageView ivCcCard = holder.getView(R.id.ivCcCard);
            ImageView ivSjCard = holder.getView(R.id.ivSjCard);
            TextView btQhjDes = holder.getView(R.id.btQhjDes);
            TextView tvDes = holder.getView(R.id.tvDes);
            LinearLayout llDes = holder.getView(R.id.llDes);

            TextView tvHeadDes = holder.getView(R.id.tvHeadDes);
            // A money value of "9.9" gives the heading "9.9元盲盒".
            tvHeadDes.setText(data.getMoney() + "元盲盒");

            if(!TextUtils.isEmpty(data.getDescription())){
                tvDes.setText(data.getDescription());
                llDes.setVisibility(VISIBLE);
            }else {
                llDes.setVisibility(GONE);
            }

            // The coupon note view is not touched in this style; the amount is always getMoney.
            btAmount.setText(data.getMoney());
            if(data.getReopenCard().equals("on")){
                ivCcCard.setVisibility(VISIBLE);
            }else {
                ivCcCard.setVisibility(GONE);
            }

            if(data.getUpgradeCard().equals("on")){
                ivSjCard.setVisibility(VISIBLE);
            }else {
                ivSjCard.setVisibility(GONE);
            }

            if(rvGoods.getLayoutManager() == null){
                rvGoods.setRecycledViewPool(viewPool);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rvGoods.getContext());
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                rvGoods.setLayoutManager(linearLayoutManager);
            }

            ImgHorAdapter imgHorAdapter = new ImgHorAdapter(data.getList());
            rvGoods.setAdapter(imgHorAdapter);

            Glide.with(imgView)
                    .load(data.getImg())
                    .transform(new CenterCrop(), new RoundedCorners(12))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imgView);
            tvLabel1.setVisibility(TextUtils.isEmpty(data.getLabel1())?GONE:VISIBLE);
            tvLabel2.setVisibility(TextUtils.isEmpty(data.getLabel2())?GONE:VISIBLE);
            tvLabel1.setText(data.getLabel1());
            tvLabel2.setText(data.getLabel2());
            tvTitle.setText(data.getName());
            if (!TextUtils.isEmpty(data.getOriginalPrice())) {
                //drop the fractional part
                int dot = data.getOriginalPrice().lastIndexOf(".");
                tvOldAmount.setText(dot >= 0 ? data.getOriginalPrice().substring(0,dot) : data.getOriginalPrice());
            } else {
                tvOldAmount.setText("");
            }
            tvBuyNum.setText(data.getNum() + "+人已购买");
            if(tvOldAmount.getPaint().getFlags()!=Paint.STRIKE_THRU_TEXT_FLAG){
                tvOldAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvOldAmount.getPaint().setAntiAlias(true);
            }
        }
    }

    /**
     * Placeholder row for viewType 0. It inflates the empty layout, binds nothing, and is the only
     * style here that returns false from openClick.
     */
    class EmptyViewHolder implements RViewItem<BlindBoxInfoBean> {

        @Override
        public boolean isItemView(BlindBoxInfoBean item, int position) {
            return item.getViewType() == 0;
        }

        @Override
        public boolean openClick() {
            return false;
        }

        @Override
        public int getItemLayout() {
            return R.layout.layout_empty;
        }

        @Override
        public void convert(RViewHolder holder, BlindBoxInfoBean data, int position) {
        }
    }

    /**
     * Writes the same text into every registered countdown view, in map key order. It returns at
     * once when nothing is registered, for example right after notifyData or when no second-style
     * row has been bound.
     */
    public void countDownText(String text){
        if(textViewMap==null||textViewMap.size()==0){
            return;
        }
        Iterator iter =  textViewMap.keySet().iterator();
        while(iter.hasNext()){
            Integer key = (Integer) iter.next();
            textViewMap.get(key).setText(text);
        }
    }
}
