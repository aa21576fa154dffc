/*
 * Static helpers that each report one fixed user action or screen view through
 * AliLogManager.setLog, passing an event name, a page name, a position string and an AliLogEntity.
 * Every click helper except the splash-ad click adds pv=1 to its entity. The show-count helpers
 * are gated per screen by a DataManager first-log key: they send only when isFirstLog returns true
 * for that key, and they call setFirstLog(key, true) in the same branch. The boolean that setLog
 * returns is ignored everywhere, so nothing is sent and nothing is reported if AliLogManager.init
 * has not built a client.
 */
package com.xj.xyhe.manager;

import com.xj.xyhe.db.DataManager;

public class AliLog {
    //----------------------------开屏广告页-------------------------
    //开屏广告-显示次数(存)
    public static void setKaiPingShowNumLog(){
        AliLogEntity entity=new AliLogEntity();
        // Gate key is_kai_ping. Here the flag is written before setLog runs, as in
        // setHomePageShowNum, while the other gated helpers write it after sending.
        if(DataManager.getInstance().isFirstLog("is_kai_ping")){
            // This is the only show count that marks itself with isFirst=true, and it logs
            // position 跳过按钮 rather than a page-level position.
            entity.putContent("isFirst","true");
            DataManager.getInstance().setFirstLog("is_kai_ping", true);
            AliLogManager.getInstance()
                    .setLog("显示次数","开屏广告位","跳过按钮",entity);
        }
    }
    //开屏广告-广告点击
    public static void setKaiPingLog(){
        // No pv is added, so params carries only the isNewUser value that setLog appends to every
        // entity.
        AliLogEntity entity=new AliLogEntity();
        AliLogManager.getInstance()
                .setLog("点击开屏广告","开屏广告位","立即参与",entity);
    }
    //开屏广告-跳过点击
    public static void setKaiPingJumpLog(){
        AliLogEntity entity=new AliLogEntity();
        // pv is passed as the string 1 because Log content values are strings.
        entity.putContent("pv","1");
        AliLogManager.getInstance()
                .setLog("点击跳过","开屏广告位","跳过按钮",entity);
    }

    //----------------------------首页-------------------------
    //首页-显示次数
    public static void setHomePageShowNum(){
        // Gate key home_page. The entity is built only after the flag is written, and it carries
        // no pv.
        if(DataManager.getInstance().isFirstLog("home_page")){
            DataManager.getInstance().setFirstLog("home_page", true);
            AliLogEntity entity=new AliLogEntity();
            AliLogManager.getInstance()
                    .setLog("显示次数","tab1-首页","tab1-首页",entity);
        }
    }
    //首页-tab点击
    public static void setHomePageTabClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        // Same page and position as the home show count; only the event name separates a tab click
        // from a view.
        AliLogManager.getInstance()
                .setLog("点击首页","tab1-首页","tab1-首页",entity);
    }
    //首页-立即开盒点击
    public static void setHomePageLjOpenBoxClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        // Position 首页开盒按钮 separates this button from the numbered floating windows below.
        AliLogManager.getInstance()
                .setLog("点击立即开盒","tab1-首页","首页开盒按钮",entity);
    }
    //首页-0元盲盒点击
    public static void setHomePageZeroBoxClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        // The home floating windows are told apart only by position: 首页悬浮窗5 here, 3 for the
        // new-user box, 2 for the coupon and 1 for the flash purchase.
        AliLogManager.getInstance()
                .setLog("点击0元盲盒","tab1-首页","首页悬浮窗5",entity);
    }
    //首页-新人盲盒点击
    public static void setHomePageNewUserBoxClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        AliLogManager.getInstance()
                .setLog("点击新人盲盒","tab1-首页","首页悬浮窗3",entity);
    }
    //首页-优惠券点击
    public static void setHomePageCouponClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        AliLogManager.getInstance()
                .setLog("点击优惠券","tab1-首页","首页悬浮窗2",entity);
    }
    //首页-立即抢购点击
    public static void setHomePageLjqgClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        AliLogManager.getInstance()
                .setLog("点击立即抢购","tab1-首页","首页悬浮窗1",entity);
    }
    //首页-查看更多点击
    public static void setHomePageSelectMore(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        // Same event name 点击查看更多 as setCkPageSelectMoreClick; only page and position separate the
        // two in reports.
        AliLogManager.getInstance()
                .setLog("点击查看更多","tab1-首页","首页顶部广告位",entity);
    }
    //首页-弹窗显示次数
    public static void setHomeDialogShowNum(){
        // Gate key home_dialog. It logs page tab-首页, without the 1 used by the other home events,
        // and so do the close and click helpers below.
        if(DataManager.getInstance().isFirstLog("home_dialog")){
            AliLogEntity entity=new AliLogEntity();
            AliLogManager.getInstance().setLog("显示次数","tab-首页","首页弹框",entity);
            DataManager.getInstance().setFirstLog("home_dialog",true);
        }
    }
    //首页-弹窗关闭
    public static void setHomeDialogClose(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        // Close and click share position 首页弹框 and differ only in event name.
        AliLogManager.getInstance().setLog("关闭弹框","tab-首页","首页弹框",entity);
    }
    //首页-弹窗点击
    public static void setHomeDialogClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        AliLogManager.getInstance()
                .setLog("点击弹框","tab-首页","首页弹框",entity);
    }
    //----------------------------盲盒页-------------------------
    //盲盒-显示次数
    public static void setCkPageShowNum(){
        // Gate key ck_page is for the tab2 show count; the warehouse tab uses the separate key
        // ck_page_tab.
        if(DataManager.getInstance().isFirstLog("ck_page")){
            AliLogEntity entity=new AliLogEntity();
            // This is the only gated show count whose entity carries pv.
            entity.putContent("pv","1");
            AliLogManager.getInstance()
                    .setLog("显示次数","tab2-盲盒","tab2-盲盒",entity);
            DataManager.getInstance().setFirstLog("ck_page", true);
        }
    }
    //盲盒-点击tab2盲盒
    public static void setBoxPageTabClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        AliLogManager.getInstance()
                .setLog("点击盲盒","tab2-盲盒","tab2-盲盒",entity);
    }

    //盲盒-点击顶部广告位
    public static void setCkPageBannerClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        // Position 盲盒顶部广告位 separates this from the warehouse banner clicks, which use the same
        // event name.
        AliLogManager.getInstance()
                .setLog("点击顶部广告位","tab2-盲盒","盲盒顶部广告位",entity);
    }
    //盲盒-点击查看更多
    public static void setCkPageSelectMoreClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        // Expanding the list and tapping an item both use position 盲盒秒杀列表, so only the event name
        // tells them apart.
        AliLogManager.getInstance()
                .setLog("点击查看更多","tab2-盲盒","盲盒秒杀列表",entity);
    }
    //盲盒-秒杀盲盒点击
    public static void setCkPageMsClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        AliLogManager.getInstance()
                .setLog("点击秒杀盲盒","tab2-盲盒","盲盒秒杀列表",entity);
    }
    //盲盒-新人盲盒点击
    public static void setCkPageNewUserBoxClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        // Same event name as setHomePageNewUserBoxClick; page tab2-盲盒 and position 盲盒悬浮窗
        // distinguish it.
        AliLogManager.getInstance()
                .setLog("点击新人盲盒","tab2-盲盒","盲盒悬浮窗",entity);
    }
    //----------------------------秒杀盲盒页-------------------------
    //秒杀-显示次数
    public static void setMsPageShowNum(){
        // Gate key seconds_kill, logged under page tab3-秒杀 with no pv.
        if(DataManager.getInstance().isFirstLog("seconds_kill")){
            AliLogEntity entity=new AliLogEntity();
            AliLogManager.getInstance()
                    .setLog("显示次数","tab3-秒杀","tab3-秒杀",entity);
            DataManager.getInstance().setFirstLog("seconds_kill", true);
        }
    }
    //1元秒杀-点击tab3 1元秒杀
    public static void setMsTabClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        // Logs page tab3-1元秒杀, while the show count and the other flash-sale helpers use page
        // tab3-秒杀.
        AliLogManager.getInstance()
                .setLog("点击1元秒杀","tab3-1元秒杀","tab3-1元秒杀",entity);
    }
    //秒杀-点击时间段
    public static void setMsPageTimeClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        // Each tap on a time slot sends one event; which slot was chosen is not recorded.
        AliLogManager.getInstance()
                .setLog("点击秒杀时间","tab3-秒杀","秒杀时间段",entity);
    }
    //秒杀-1元抢购点击
    public static void setMsPageItemClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        AliLogManager.getInstance()
                .setLog("点击1元抢购","tab3-秒杀","秒杀抢购按钮",entity);
    }

    //----------------------------1元秒杀盲盒详情页-------------------------
    //秒杀详情-显示次数
    public static void setMsDetailsShowNum(){
        // Gate key ms_details; the page name doubles as the position.
        if(DataManager.getInstance().isFirstLog("ms_details")){
            AliLogEntity entity=new AliLogEntity();
            AliLogManager.getInstance()
                    .setLog("显示次数","秒杀盲盒详情页","秒杀盲盒详情页",entity);
            DataManager.getInstance().setFirstLog("ms_details", true);
        }
    }

    //秒杀详情-手机端-立即秒杀
    public static void setMsDetailsBtnClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        // Position 底部立即秒杀按钮 marks the bottom purchase button on the detail page.
        AliLogManager.getInstance()
                .setLog("点击立即秒杀","秒杀盲盒详情页","底部立即秒杀按钮",entity);
    }

    //秒杀详情-手机端-返回按钮点击
    public static void setMsDetailsBackClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        // The back clicks here and on the payment page share event name and position; only
        // pageName tells them apart.
        AliLogManager.getInstance()
                .setLog("点击返回","秒杀盲盒详情页","顶部返回按钮",entity);
    }

    //----------------------------秒杀订单支付页-------------------------
    //秒杀订单支付-显示次数
    public static void setMsSubmitOrderShowNum(){
        // Gate key ms_submit_order, which is separate from ms_details, so the two pages are gated
        // independently.
        if(DataManager.getInstance().isFirstLog("ms_submit_order")){
            AliLogEntity entity=new AliLogEntity();
            AliLogManager.getInstance()
                    .setLog("显示次数","秒杀盲盒支付页","秒杀盲盒支付页",entity);
            DataManager.getInstance().setFirstLog("ms_submit_order", true);
        }
    }

    //秒杀订单支付-手机端-确认付款
    public static void setMsSubmitOrderSurePayClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        // Position 确认付款按钮 records the confirm-payment tap; the outcome of the payment is not
        // logged here.
        AliLogManager.getInstance()
                .setLog("点击确认付款","秒杀盲盒支付页","确认付款按钮",entity);
    }
    //秒杀订单支付-手机端-返回
    public static void setMsSubmitOrderBackClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        AliLogManager.getInstance()
                .setLog("点击返回","秒杀盲盒支付页","顶部返回按钮",entity);
    }


    //----------------------------仓库页-------------------------
    //仓库-显示次数
    public static void setCkShowNum(){
        // Gate key ck_page_tab for the warehouse tab, kept apart from the ck_page key used by the
        // tab2 screen.
        if(DataManager.getInstance().isFirstLog("ck_page_tab")){
            AliLogEntity entity=new AliLogEntity();
            AliLogManager.getInstance()
                    .setLog("显示次数","tab4-仓库","tab4-仓库",entity);
            DataManager.getInstance().setFirstLog("ck_page_tab", true);
        }
    }
    //仓库-点击tab4 仓库
    public static void setCangKuTabClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        // Same event name 点击仓库 as setMeCkClick; the page string separates the tab click from the
        // icon on the 我的 page.
        AliLogManager.getInstance()
                .setLog("点击仓库","tab4-仓库","tab4-仓库",entity);
    }
    //仓库-点击顶部广告位1
    public static void setCkBannerClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        // Logs the first top banner; setCkMsTimeClick sends the same event name with position
        // 顶部广告位2.
        AliLogManager.getInstance()
                .setLog("点击顶部广告位","tab4-仓库","顶部广告位1",entity);
    }
    //仓库-点击顶部广告位2
    public static void setCkMsTimeClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        // Logs the second top banner (顶部广告位2); the event name matches setCkBannerClick, so only
        // the position separates them.
        AliLogManager.getInstance()
                .setLog("点击顶部广告位","tab4-仓库","顶部广告位2",entity);
    }
    //仓库-点击去置换
    public static void setCkReplacementClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        AliLogManager.getInstance()
                .setLog("点击去置换","tab4-仓库","去置换按钮",entity);
    }
    //仓库-点击红钻商城
    public static void setCkHzGoodsClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        // Position 仓库悬浮窗 is the warehouse floating window, logged with event 点击红钻商城.
        AliLogManager.getInstance()
                .setLog("点击红钻商城","tab4-仓库","仓库悬浮窗",entity);
    }
    //仓库-点击全选
    public static void setCkSelectAllClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        // Select-all, recycle and extract each log their own button position under page tab4-仓库.
        AliLogManager.getInstance()
                .setLog("点击全选","tab4-仓库","全选按钮",entity);
    }
    //仓库-点击回收
    public static void setCkRecycleClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        AliLogManager.getInstance()
                .setLog("点击回收","tab4-仓库","回收按钮",entity);
    }
    //仓库-点击提取
    public static void setCkTiQuClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        AliLogManager.getInstance()
                .setLog("点击提取","tab4-仓库","提取按钮",entity);
    }

    //----------------------------我的页-------------------------
    //我的-显示次数
    public static void setMeShowNum(){
        // Gate key me_page_tab for the tab show count; the 我的 dialog show count uses the separate
        // key me_page.
        if(DataManager.getInstance().isFirstLog("me_page_tab")){
            AliLogEntity entity=new AliLogEntity();
            AliLogManager.getInstance()
                    .setLog("显示次数","tab5-我的","tab5-我的",entity);
            DataManager.getInstance().setFirstLog("me_page_tab", true);
        }
    }

    //我的-点击tab5 我的
    public static void setMeTabClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        AliLogManager.getInstance()
                .setLog("点击我的","tab5-我的","tab5-我的",entity);
    }

    //我的-广告位点击
    public static void setMeMsTimeClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        // Logs event 点击广告位 at position 我的广告位.
        AliLogManager.getInstance()
                .setLog("点击广告位","tab5-我的","我的广告位",entity);
    }
    //我的-红钻图标
    public static void setMeHzClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        // The red and blue diamond icons log separate events and positions on the same page.
        AliLogManager.getInstance()
                .setLog("点击红钻","tab5-我的","红钻图标",entity);
    }
    //我的-蓝钻图标
    public static void setMeLzClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        AliLogManager.getInstance()
                .setLog("点击蓝钻","tab5-我的","蓝钻图标",entity);
    }
    //我的-仓库图标
    public static void setMeCkClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        AliLogManager.getInstance()
                .setLog("点击仓库","tab5-我的","仓库图标",entity);
    }
    //我的-会员续费
    public static void setMeVipXfClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        // Position 会员续费 with event 点击续费 records the membership renewal tap.
        AliLogManager.getInstance()
                .setLog("点击续费","tab5-我的","会员续费",entity);
    }
    //我的-弹窗关闭点击
    public static void setMeDialogClose(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        // Close and open clicks on 我的弹窗 differ only in event name.
        AliLogManager.getInstance()
                .setLog("点击关闭","tab5-我的","我的弹窗",entity);
    }
    //我的-弹窗点击
    public static void setMeDialogClick(){
        AliLogEntity entity=new AliLogEntity();
        entity.putContent("pv","1");
        AliLogManager.getInstance()
                .setLog("点击开启","tab5-我的","我的弹窗",entity);
    }
    //我的-弹窗展示
    public static void setMeDialogShowNum(){
        // Gate key me_page. The event is 显示次数 at position 我的弹窗, sharing the page tab5-我的 with the
        // tab show count.
        if(DataManager.getInstance().isFirstLog("me_page")){
            AliLogEntity entity=new AliLogEntity();
            AliLogManager.getInstance()
                    .setLog("显示次数","tab5-我的","我的弹窗",entity);
            DataManager.getInstance().setFirstLog("me_page",true);
        }
    }
}
