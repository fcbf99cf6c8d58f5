// Settings of the server replacement (see StubServer): the one place holding the values that the
// app's own server would hand out. Tests may change them while the server runs; the lists are
// thread-safe and the plain fields are volatile.
package stubserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Settings {
    /** 客服: 0 = QQ mode, else WeChat mode (Qq.Index -> isQq, qq, weiXin). */
    public volatile int isQq = 0;
    public volatile String qq = "800012345";
    public volatile String weiXin = "kefu_weixin";

    /** 广告位 (Ad.AdList): number = ad position (1 = splash), show 1 = show. */
    public final List<Ad> ads = new CopyOnWriteArrayList<>(List.of(new Ad(1, 1)));
    /** Ad.MaskSwitch -> status. */
    public volatile int maskStatus = 0;

    /** 会员价格 (Vip.PriceList). The price with newUser true gets the new-user countdown. */
    public final List<Price> prices = new CopyOnWriteArrayList<>(List.of(
            new Price(1, "月度会员", "18.00", "30.00", "按月开通", "", false),
            new Price(2, "年度会员", "68.00", "198.00", "全年畅享", "热门", false),
            new Price(3, "永久会员", "98.00", "398.00", "一次开通，永久有效", "新人专享", true)));
    /** How long after registration the new-user price counts down, in seconds. */
    public volatile long newUserSeconds = 24 * 3600;

    /** 体验会员 (PublicApi.VipSwitch / User.ReceiveTrailVip). */
    public volatile boolean trialOn = true;
    public volatile int trialDays = 3;
    public final List<String> rights = new CopyOnWriteArrayList<>(List.of("查看好友位置", "查看历史轨迹", "去除广告"));

    public record Ad(int number, int show) {}

    public record Price(int id, String title, String money, String cost, String remark, String marker,
                        boolean newUser) {}
}
