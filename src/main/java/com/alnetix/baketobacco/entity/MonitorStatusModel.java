/*
 * Status flags for one room's current bake: the bake number, the step, and twelve indicator
 * fields. These cover combustion support, humidity, high speed, feed lack and sticking, flame and
 * furnace states, running, automation and decoking. Every field is a String, and this class gives
 * no meaning to particular values, so callers compare text rather than booleans.
 */
package com.alnetix.baketobacco.entity;

public class MonitorStatusModel {
    /**
     * Bake number as text, like bakeNum in HistoricalCurve rows.
     */
    private String bakeNum;

    private String step;

    /*助燃机*/
    private String iscombustionsupport;

    /*加湿*/
    private String ishumidity;

    /*高速*/
    private String ishighspeed;

    /*缺料*/
    private String islack;

    /*卡料*/
    private String isstuck;

    /*熄火*/
    private String isflameout;

    /*运行*/
    private String isrun;

    /*自动化*/
    private String isauto;

    /*持续引燃*/
    private String iskeepFlame;

    /*除焦*/
    private String isdecoking;

    /*点火*/
    private String islightFlame;

    /*熄炉*/
    private String isfurnaceflameout;

    public String getBakeNum() {
        return bakeNum;
    }

    public void setBakeNum(String bakeNum) {
        this.bakeNum = bakeNum;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    /**
     * Returns the raw string, or null if it was never set. Calling equals on a literal with this
     * value as the argument avoids a NullPointerException.
     */
    public String getIscombustionsupport() {
        return iscombustionsupport;
    }

    public void setIscombustionsupport(String iscombustionsupport) {
        this.iscombustionsupport = iscombustionsupport;
    }

    public String getIshumidity() {
        return ishumidity;
    }

    public void setIshumidity(String ishumidity) {
        this.ishumidity = ishumidity;
    }

    public String getIshighspeed() {
        return ishighspeed;
    }

    public void setIshighspeed(String ishighspeed) {
        this.ishighspeed = ishighspeed;
    }

    public String getIslack() {
        return islack;
    }

    public void setIslack(String islack) {
        this.islack = islack;
    }

    public String getIsstuck() {
        return isstuck;
    }

    public void setIsstuck(String isstuck) {
        this.isstuck = isstuck;
    }

    /**
     * isflameout and isfurnaceflameout are separate fields with separate accessors; mixing the two
     * up reads the wrong flag.
     */
    public String getIsflameout() {
        return isflameout;
    }

    public void setIsflameout(String isflameout) {
        this.isflameout = isflameout;
    }

    public String getIsrun() {
        return isrun;
    }

    public void setIsrun(String isrun) {
        this.isrun = isrun;
    }

    public String getIsauto() {
        return isauto;
    }

    public void setIsauto(String isauto) {
        this.isauto = isauto;
    }

    /**
     * Accessor names keep the field's mixed case, as in getIskeepFlame and getIslightFlame.
     */
    public String getIskeepFlame() {
        return iskeepFlame;
    }

    public void setIskeepFlame(String iskeepFlame) {
        this.iskeepFlame = iskeepFlame;
    }

    public String getIsdecoking() {
        return isdecoking;
    }

    public void setIsdecoking(String isdecoking) {
        this.isdecoking = isdecoking;
    }

    public String getIslightFlame() {
        return islightFlame;
    }

    public void setIslightFlame(String islightFlame) {
        this.islightFlame = islightFlame;
    }

    public String getIsfurnaceflameout() {
        return isfurnaceflameout;
    }

    public void setIsfurnaceflameout(String isfurnaceflameout) {
        this.isfurnaceflameout = isfurnaceflameout;
    }
}
