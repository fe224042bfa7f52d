package es.renlarel.app;

public final class R {

    public static final class anim {
        public static final int app_basic_slide_left = 2130771980;
        public static final int app_basic_slide_left_back = 2130771981;
        public static final int app_basic_slide_right = 2130771982;
        public static final int app_basic_slide_right_back = 2130771983;
        public static final int app_dialog_slide_down = 2130771984;
        public static final int app_dialog_slide_up = 2130771985;
        public static final int dialogo_slide_down = 2130772002;
        public static final int dialogo_slide_up = 2130772003;
        public static final int search_animation = 2130772008;
        public static final int slide_left = 2130772009;
        public static final int slide_left_back = 2130772010;
        public static final int slide_right = 2130772011;
        public static final int slide_right_back = 2130772012;
        public static final int slide_up = 2130772013;
        public static final int slide_up_y_aparecer = 2130772014;
        public static final int star_animation = 2130772015;

        private anim() {
        }
    }

    public static final class color {
        public static final int azulWhatsRemoved = 2131099677;
        public static final int colorBotonAceptarBorde = 2131099702;
        public static final int colorBotonAceptarFondo = 2131099703;
        public static final int colorBotonAceptarTexto = 2131099704;
        public static final int colorBotonCancelarBorde = 2131099705;
        public static final int colorBotonCancelarFondo = 2131099706;
        public static final int colorBotonCancelarTexto = 2131099707;

        private color() {
        }
    }

    public static final class dimen {
        public static final int h1 = 2131165338;
        public static final int h12 = 2131165339;
        public static final int h2 = 2131165340;
        public static final int h3 = 2131165341;
        public static final int h4 = 2131165342;
        public static final int h5 = 2131165343;
        public static final int h6 = 2131165344;
        public static final int p = 2131165763;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int app_ilustra_astronaut = 2131230809;
        public static final int app_ilustra_shield = 2131230810;
        public static final int ayuda_circulo_blanco = 2131230813;
        public static final int ic_app_close = 2131230848;
        public static final int ic_app_star = 2131230849;
        public static final int icon_rateus = 2131230876;
        public static final int next_white = 2131230908;
        public static final int xml_app_boton_aceptar = 2131230926;
        public static final int xml_app_boton_azul = 2131230927;
        public static final int xml_app_boton_cancelar = 2131230928;
        public static final int xml_app_card_white = 2131230929;
        public static final int xml_app_gradiente_negro = 2131230930;
        public static final int xml_app_setting_start = 2131230931;

        private drawable() {
        }
    }

    public static final class id {
        public static final int anuncio_estatico_pulsado = 2131296336;
        public static final int anuncio_html_pulsado = 2131296337;
        public static final int app_activity_license_text_item = 2131296338;
        public static final int app_container_licenses = 2131296339;
        public static final int app_review_container_help = 2131296340;
        public static final int app_review_contenedor = 2131296341;
        public static final int app_simple_dialog_accept = 2131296342;
        public static final int app_simple_dialog_close = 2131296343;
        public static final int app_star_i = 2131296344;
        public static final int app_star_i1 = 2131296345;
        public static final int app_star_i2 = 2131296346;
        public static final int app_star_i3 = 2131296347;
        public static final int app_star_i4 = 2131296348;
        public static final int app_webview = 2131296349;
        public static final int appbasic_webview = 2131296350;
        public static final int ayuda_adicional = 2131296358;
        public static final int boton_next = 2131296364;
        public static final int botones = 2131296365;
        public static final int button_google_play = 2131296381;
        public static final int button_more_licenses = 2131296382;
        public static final int button_open_app = 2131296383;
        public static final int button_return = 2131296384;
        public static final int card_view = 2131296390;
        public static final int cerrar_webbar = 2131296396;
        public static final int estre = 2131296469;
        public static final int estre_salir = 2131296470;
        public static final int estrella_posponer = 2131296471;
        public static final int i5 = 2131296505;
        public static final int logooo = 2131296535;
        public static final int mensr_gru = 2131296558;
        public static final int mensr_texto = 2131296559;
        public static final int number = 2131296609;
        public static final int tarjeta = 2131296725;
        public static final int textView2 = 2131296737;
        public static final int textView3 = 2131296738;
        public static final int webbar = 2131296780;
        public static final int webview2 = 2131296781;

        private id() {
        }
    }

    public static final class layout {
        public static final int adssdk_localad = 2131492896;
        public static final int app_activity_error_captured_2 = 2131492897;
        public static final int app_activity_licenses = 2131492898;
        public static final int app_activity_licenses_item = 2131492899;
        public static final int app_activity_not_original = 2131492900;
        public static final int app_configuration_setting_start_item = 2131492901;
        public static final int app_dialog_rate_us = 2131492902;
        public static final int app_dialog_update = 2131492903;
        public static final int app_simple_dialog = 2131492904;
        public static final int app_webview = 2131492905;
        public static final int appbasic_webview_activity = 2131492906;

        private layout() {
        }
    }

    public static final class string {
        public static final int adssdk_anuncio = 2131689503;
        public static final int app_basic_accept = 2131689508;
        public static final int app_basic_back = 2131689509;
        public static final int app_basic_licencias_codigo_abierto = 2131689510;
        public static final int app_basic_open_help = 2131689511;
        public static final int app_basic_otras_licencias = 2131689512;
        public static final int app_basic_setting = 2131689513;
        public static final int app_crashed = 2131689514;
        public static final int app_crashed_contact_developers = 2131689515;
        public static final int app_not_original = 2131689517;
        public static final int app_not_original_description = 2131689518;
        public static final int app_reopen = 2131689519;
        public static final int app_review_dialog_content = 2131689520;
        public static final int app_review_dialog_help = 2131689521;
        public static final int app_review_dialog_later = 2131689522;
        public static final int app_review_dialog_rate_now = 2131689523;
        public static final int app_review_dialog_title = 2131689524;

        private string() {
        }
    }

    public static final class style {
        public static final int AppDialogUpdate = 2131755016;
        public static final int AppDialogUpdateAnimation = 2131755017;
        public static final int DialogAnimation = 2131755283;
        public static final int DialogoAnimadoSlide = 2131755284;

        private style() {
        }
    }

    private R() {
    }
}
