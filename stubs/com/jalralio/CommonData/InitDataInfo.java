/*
 * Stand-in for the data-report SDK (not had here): what activation is given.
 */
package com.jalralio.CommonData;

public class InitDataInfo {
    private String aid;
    private String dataKey;
    private String dataSite;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getDataKey() {
        return dataKey;
    }

    public void setDataKey(String dataKey) {
        this.dataKey = dataKey;
    }

    public String getDataSite() {
        return dataSite;
    }

    public void setDataSite(String dataSite) {
        this.dataSite = dataSite;
    }
}
