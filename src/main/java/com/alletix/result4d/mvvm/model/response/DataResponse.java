package com.alletix.result4d.mvvm.model.response;

import com.alletix.result4d.mvvm.model.DataModel;

/**
 * The results of one draw date, one field per game; a game not drawn that day is null.
 */
public class DataResponse {
    public DataModel mag;
    public DataModel magLife;
    public DataModel magGold;
    public DataModel magPowerball;
    public DataModel damacai;
    public DataModel damacaiJP;
    public DataModel sportsToto;
    public DataModel totoSupreme;
    public DataModel totoPower;
    public DataModel totoStar;
    public DataModel totoGrand;
    public DataModel totoD;
    public DataModel cashSweep;
    public DataModel sabahLotto;
    public DataModel sabahJP;
    public DataModel stc;
    public DataModel sg;
    public DataModel sgJP;
    public DataModel gd;
}
