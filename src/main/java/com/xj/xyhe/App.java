package com.xj.xyhe;

import android.os.Handler;
import android.os.Looper;

import com.cjj.commonlibrary.BaseApp;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xj.xyhe.manager.AliLogManager;
import com.xj.xyhe.model.entity.BoxBuyRecordBean;
import com.xj.xyhe.utils.CrashHandler;

import java.util.List;

import cn.jiguang.verifysdk.api.JVerificationInterface;

/**
 * The application: installs the crash log and the analytics client at start; the SDKs that need
 * the user's consent start from StartActivity through customService and initOneKeyLogin.
 */
public class App extends BaseApp {

    public static App instance;

    /** The latest purchase records, kept by the home page for the seconds-kill guide. */
    public static List<BoxBuyRecordBean> boxBuyRecordBeans;

    private static Handler handler;

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        handler = new Handler(Looper.getMainLooper());
        CrashHandler.getInstance().init(this);
        AliLogManager.getInstance().init(this);
    }

    public static Handler getHandler() {
        return handler;
    }

    /**
     * Starts the customer-service SDK; its stand-in (JXInitActivity) needs no set-up.
     */
    public void customService() {
    }

    public void initOneKeyLogin() {
        JVerificationInterface.init(this);
    }
}
