/*
 * Role data that GCenterSDK.reportInfo passes to the platform and copies field by field into a
 * game_report event. Builder fills a single GCReportInfo that it creates up front. Its setters
 * return the builder for chaining, and build returns that same object, so a setter called after
 * build changes the report already returned, and two builds give the same instance.
 */
package com.quaveza.gcenter.sdk.entities;

/**
 * Role/game-progress report, built through Builder. infoType is one of load_start, load_finish,
 * user_create, role_create, role_login, role_info, role_loaded.
 */
public class GCReportInfo {
    /**
     * Every value is a string, including times and levels. Fields left unset stay null and are
     * still put into the event map.
     */
    public String infoType, roleID, roleLevel, vipLevel, roleName, sectID, sectName, serverID,
            serverName, roleLevelUpTime, roleCreateTime, extension;

    public static class Builder {
        private final GCReportInfo info = new GCReportInfo();

        public Builder setInfoType(String v) {
            info.infoType = v;
            return this;
        }

        public Builder setRoleID(String v) {
            info.roleID = v;
            return this;
        }

        public Builder setRoleLevel(String v) {
            info.roleLevel = v;
            return this;
        }

        public Builder setVipLevel(String v) {
            info.vipLevel = v;
            return this;
        }

        public Builder setRoleName(String v) {
            info.roleName = v;
            return this;
        }

        public Builder setSectID(String v) {
            info.sectID = v;
            return this;
        }

        public Builder setSectName(String v) {
            info.sectName = v;
            return this;
        }

        public Builder setServerID(String v) {
            info.serverID = v;
            return this;
        }

        public Builder setServerName(String v) {
            info.serverName = v;
            return this;
        }

        public Builder setRoleLevelUpTime(String v) {
            info.roleLevelUpTime = v;
            return this;
        }

        public Builder setRoleCreateTime(String v) {
            info.roleCreateTime = v;
            return this;
        }

        public Builder setExtension(String v) {
            info.extension = v;
            return this;
        }

        public GCReportInfo build() {
            return info;
        }
    }
}
