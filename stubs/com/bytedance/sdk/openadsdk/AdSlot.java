// 替身：穿山甲（Pangle）广告 SDK 的 AdSlot，广告服务不在此重建；只有 AdSlotHelper 用到的成员，Builder 记下所设的值。
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    public String codeId;
    public boolean supportDeepLink;
    public int imageWidth;
    public int imageHeight;
    public int adCount;
    public int expressWidth;
    public int expressHeight;
    public int orientation;
    public String userID;

    public static class Builder {
        private final AdSlot mSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            mSlot.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            mSlot.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            mSlot.imageWidth = width;
            mSlot.imageHeight = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            mSlot.adCount = adCount;
            return this;
        }

        public Builder setExpressViewAcceptedSize(int width, int height) {
            mSlot.expressWidth = width;
            mSlot.expressHeight = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            mSlot.orientation = orientation;
            return this;
        }

        public Builder setUserID(String userID) {
            mSlot.userID = userID;
            return this;
        }

        public AdSlot build() {
            return mSlot;
        }
    }
}
