/*
 * Top-level feed holder: the channel, a numeric version, several attribute strings and a text
 * value. It contains no parsing. Each field is package-private with a plain getter and setter.
 */
package es.renlarel.ads.local.feed.wordpress.xml;

public class Rss {
    /**
     * Null until setchannel is called, and getchannel returns the same Channel instance.
     */
    Channel channel;
    /**
     * A double, so it reads 0.0 when unset.
     */
    double version;
    String content; // atributo especial
    String wfw; // atributo especial
    String dc; // atributo especial
    String atom; // atributo especial
    String sy; // atributo especial
    String slash; // atributo especial
    /**
     * Stored alongside the attribute strings; nothing here links it to them or to channel.
     */
    String text;

    //getters y setters

    public Channel getchannel() {
        return this.channel;
    }

    public void setchannel(Channel channel) {
        this.channel = channel;
    }

    public double getversion() {
        return this.version;
    }

    public void setversion(double version) {
        this.version = version;
    }

    public String getcontent() {
        return this.content;
    }

    public void setcontent(String content) {
        this.content = content;
    }

    public String getwfw() {
        return this.wfw;
    }

    public void setwfw(String wfw) {
        this.wfw = wfw;
    }

    public String getdc() {
        return this.dc;
    }

    public void setdc(String dc) {
        this.dc = dc;
    }

    public String getatom() {
        return this.atom;
    }

    public void setatom(String atom) {
        this.atom = atom;
    }

    public String getsy() {
        return this.sy;
    }

    public void setsy(String sy) {
        this.sy = sy;
    }

    public String getslash() {
        return this.slash;
    }

    public void setslash(String slash) {
        this.slash = slash;
    }

    public String gettext() {
        return this.text;
    }

    public void settext(String text) {
        this.text = text;
    }
}
