package es.renlarel.ads.sdk;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int dialogo_slide_down = 2130772002;
        public static final int dialogo_slide_up = 2130772003;

        private anim() {
        }
    }

    public static final class array {
        public static final int chat_dark = 2130903040;
        public static final int chat_light = 2130903041;

        private array() {
        }
    }

    public static final class color {
        public static final int azulWhatsRemoved = 2131099677;
        public static final int azulWhatsRemovedTransp = 2131099678;
        public static final int colorAccent = 2131099701;
        public static final int colorBotonAceptarBorde = 2131099702;
        public static final int colorBotonAceptarFondo = 2131099703;
        public static final int colorBotonAceptarTexto = 2131099704;
        public static final int colorBotonCancelarBorde = 2131099705;
        public static final int colorBotonCancelarFondo = 2131099706;
        public static final int colorBotonCancelarTexto = 2131099707;
        public static final int colorBotonDisabledBorde = 2131099708;
        public static final int colorBotonDisabledFondo = 2131099709;
        public static final int colorDialogoErrorTexto = 2131099710;
        public static final int colorFondo = 2131099711;
        public static final int colorFondoDos = 2131099712;
        public static final int colorFondoTres = 2131099713;
        public static final int colorTextoDos = 2131099714;
        public static final int colorTextoUno = 2131099715;
        public static final int darkColorFondo = 2131099727;
        public static final int darkColorFondoDos = 2131099728;
        public static final int darkColorFondoTres = 2131099729;
        public static final int fondoMessageJoinable = 2131099774;
        public static final int fondoMessageJoinableDark = 2131099775;
        public static final int fondo_audio = 2131099776;
        public static final int fondo_audio_oscuro = 2131099777;
        public static final int fondo_audio_texto = 2131099778;
        public static final int fondo_generico_oscuro = 2131099779;
        public static final int fondo_generico_texto = 2131099780;
        public static final int fondo_internet = 2131099781;
        public static final int fondo_internet_oscuro = 2131099782;
        public static final int fondo_nota = 2131099783;
        public static final int fondo_nota_oscuro = 2131099784;
        public static final int fondo_nota_texto = 2131099785;
        public static final int fondo_pin = 2131099786;
        public static final int fondo_pin_oscuro = 2131099787;
        public static final int fondo_servicio_activado = 2131099788;
        public static final int fondo_servicio_activado_oscuro = 2131099789;
        public static final int fondo_servicio_desactivado = 2131099790;
        public static final int fondo_servicio_desactivado_oscuro = 2131099791;
        public static final int refresh_progress_1 = 2131100285;
        public static final int refresh_progress_2 = 2131100286;
        public static final int refresh_progress_3 = 2131100287;
        public static final int rojoError = 2131100290;
        public static final int rojoErrorLetra = 2131100291;
        public static final int rojoWhatsRemoved = 2131100292;
        public static final int verde = 2131100310;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_shadow_height = 2131165266;
        public static final int bar_separator_height = 2131165268;
        public static final int borde_parada2 = 2131165269;
        public static final int h1 = 2131165338;
        public static final int h12 = 2131165339;
        public static final int h2 = 2131165340;
        public static final int h3 = 2131165341;
        public static final int h4 = 2131165342;
        public static final int h5 = 2131165343;
        public static final int h6 = 2131165344;
        public static final int p = 2131165763;
        public static final int tamanho_cargando = 2131165771;
        public static final int tarjeta_margen_vertical = 2131165772;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int anuncio_estatico_cerrar = 2131230808;
        public static final int ic_arrow_back = 2131230850;
        public static final int ic_link = 2131230864;
        public static final int ic_open_in_new = 2131230873;

        private drawable() {
        }
    }

    public static final class id {
        public static final int adsdk2_button_return = 2131296326;
        public static final int adsdk2_loading = 2131296327;
        public static final int adsdk2_recycler = 2131296328;
        public static final int anuncio_estatico_pulsado = 2131296336;
        public static final int card_view = 2131296390;
        public static final int close_local_interstitial = 2131296412;
        public static final int enlace = 2131296466;
        public static final int imageview = 2131296514;
        public static final int imageview2 = 2131296515;
        public static final int local_ad_clicked = 2131296533;
        public static final int nombre = 2131296603;
        public static final int textView3 = 2131296738;
        public static final int titulo_proveedores = 2131296754;
        public static final int uno = 2131296770;
        public static final int webbar = 2131296780;
        public static final int webview_local_interstitial = 2131296782;

        private id() {
        }
    }

    public static final class layout {
        public static final int adssdk_activity_privacy_policy = 2131492894;
        public static final int adssdk_adapter_ad_provider = 2131492895;
        public static final int localad_interstitial = 2131492927;

        private layout() {
        }
    }

    public static final class string {
        public static final int adsdk2_ad_providers = 2131689499;
        public static final int adsdk2_anuncio = 2131689500;
        public static final int adsdk2_example_text = 2131689501;
        public static final int adsdk2_privacy_policy = 2131689502;

        private string() {
        }
    }

    public static final class style {
        public static final int DialogAnimation = 2131755283;
        public static final int DialogoAnimadoSlide = 2131755284;
        public static final int animation_dialog = 2131756100;
        public static final int floating_dialog = 2131756101;

        private style() {
        }
    }
}
