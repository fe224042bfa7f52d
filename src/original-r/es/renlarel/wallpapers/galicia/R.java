package es.renlarel.wallpapers.galicia;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class array {
    public static final int refresh_list=0x7f030002;
    public static final int refresh_list_values=0x7f030003;
    private array() {}
  }

  public static final class color {
    public static final int black=0x7f060023;
    public static final int ic_launcher_background=0x7f060094;
    public static final int purple_200=0x7f060279;
    public static final int purple_500=0x7f06027a;
    public static final int purple_700=0x7f06027b;
    public static final int teal_200=0x7f06028f;
    public static final int teal_700=0x7f060290;
    public static final int white=0x7f060297;
    private color() {}
  }

  public static final class drawable {
    public static final int ic_block=0x7f080084;
    public static final int ic_blur_1=0x7f080085;
    public static final int ic_blur_2=0x7f080086;
    public static final int ic_blur_3=0x7f080087;
    public static final int ic_brick=0x7f080088;
    public static final int ic_brick2=0x7f080089;
    public static final int ic_brick_top=0x7f08008a;
    public static final int ic_circles=0x7f08008b;
    public static final int ic_launcher_background=0x7f08008e;
    public static final int ic_launcher_foreground=0x7f08008f;
    public static final int ic_loading=0x7f080091;
    public static final int ic_select=0x7f08009a;
    public static final int ic_settings=0x7f08009b;
    public static final int il_settings=0x7f08009d;
    public static final int logo=0x7f08009e;
    public static final int xml_fondo_semitransparente=0x7f0800d4;
    public static final int xml_gradiente_negro=0x7f0800d5;
    private drawable() {}
  }

  public static final class id {
    public static final int button_block=0x7f090076;
    public static final int button_blur_1=0x7f090077;
    public static final int button_blur_2=0x7f090078;
    public static final int button_blur_3=0x7f090079;
    public static final int button_brick=0x7f09007a;
    public static final int button_circles=0x7f09007b;
    public static final int button_finish=0x7f09007c;
    public static final int button_save_wallpaper=0x7f090081;
    public static final int button_save_wallpaper_disabled=0x7f090082;
    public static final int button_settings=0x7f090083;
    public static final int card=0x7f090085;
    public static final int card_view=0x7f090086;
    public static final int container_button_save_wallpaper=0x7f0900a1;
    public static final int container_buttons=0x7f0900a2;
    public static final int contenido=0x7f0900a3;
    public static final int progressBar=0x7f090177;
    public static final int recycler_view=0x7f09017d;
    public static final int select_block=0x7f09019c;
    public static final int select_blur_1=0x7f09019d;
    public static final int select_blur_2=0x7f09019e;
    public static final int select_blur_3=0x7f09019f;
    public static final int select_brick=0x7f0901a0;
    public static final int select_circles=0x7f0901a1;
    public static final int selected=0x7f0901a3;
    public static final int text_license=0x7f0901e6;
    public static final int thumbnail=0x7f0901ed;
    public static final int title=0x7f0901ef;
    private id() {}
  }

  public static final class layout {
    public static final int activity_select_wallpaper_finish=0x7f0c001c;
    public static final int activity_wallpaper_selected=0x7f0c001d;
    public static final int wallpaper_card2=0x7f0c009a;
    public static final int wallpaper_card3=0x7f0c009b;
    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher=0x7f0d0000;
    public static final int ic_launcher_background=0x7f0d0001;
    public static final int ic_launcher_foreground=0x7f0d0002;
    public static final int ic_launcher_round=0x7f0d0003;
    private mipmap() {}
  }

  public static final class string {
    public static final int anuncios=0x7f0f0021;
    public static final int anuncios_summary=0x7f0f0022;
    public static final int anuncios_title=0x7f0f0023;
    public static final int app_name=0x7f0f002c;
    public static final int button_see_rewarded=0x7f0f0038;
    public static final int end=0x7f0f0052;
    public static final int frecuency_summary=0x7f0f005b;
    public static final int frecuency_title=0x7f0f005c;
    public static final int image_effects=0x7f0f005f;
    public static final int image_sources=0x7f0f0060;
    public static final int license_summary=0x7f0f0063;
    public static final int license_title=0x7f0f0064;
    public static final int refresh_summary=0x7f0f00ba;
    public static final int refresh_title=0x7f0f00bb;
    public static final int text_see_rewarded=0x7f0f00c6;
    public static final int wallpaper_name=0x7f0f00c9;
    public static final int wallpaper_selected_description=0x7f0f00ca;
    public static final int wallpaper_selected_title=0x7f0f00cb;
    private string() {}
  }

  public static final class style {
    public static final int Theme_WallCies=0x7f100283;
    private style() {}
  }

  public static final class xml {
    public static final int backup_rules=0x7f120000;
    public static final int data_extraction_rules=0x7f120001;
    public static final int preferences=0x7f120003;
    public static final int wallpaper=0x7f120009;
    private xml() {}
  }

}
