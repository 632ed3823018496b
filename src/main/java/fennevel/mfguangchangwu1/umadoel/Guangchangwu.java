/*
 * Plain holder of four strings, named like the JSON keys XCreadjson reads and the columns of both
 * XCNewsDBHelper tables; every field is null until set.
 */
package fennevel.mfguangchangwu1.umadoel;

import java.io.Serializable;

/**
 * One video: its title, category, thumbnail and link. Serializable, since it travels in the
 * "guangchangwu" extra.
 */
public class Guangchangwu implements Serializable {
    /**
     * biaoti is shown as the row and slider title, and tupian is the image URL loaded into
     * thumbnails.
     */
    private String biaoti;
    private String fenlei;
    private String tupian;
    private String shipinlianjie;

    public String getBiaoti() {
        return biaoti;
    }

    public void setBiaoti(String biaoti) {
        this.biaoti = biaoti;
    }

    public String getFenlei() {
        return fenlei;
    }

    public void setFenlei(String fenlei) {
        this.fenlei = fenlei;
    }

    public String getTupian() {
        return tupian;
    }

    public void setTupian(String tupian) {
        this.tupian = tupian;
    }

    public String getShipinlianjie() {
        return shipinlianjie;
    }

    public void setShipinlianjie(String shipinlianjie) {
        this.shipinlianjie = shipinlianjie;
    }
}
