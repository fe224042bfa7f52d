package es.renlarel.base;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 0x7f060023;
        public static final int purple_200 = 0x7f060279;
        public static final int purple_500 = 0x7f06027a;
        public static final int purple_700 = 0x7f06027b;
        public static final int teal_200 = 0x7f06028f;
        public static final int teal_700 = 0x7f060290;
        public static final int white = 0x7f060297;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_block = 0x7f080084;
        public static final int ic_blur_1 = 0x7f080085;
        public static final int ic_blur_2 = 0x7f080086;
        public static final int ic_blur_3 = 0x7f080087;
        public static final int ic_brick = 0x7f080088;
        public static final int ic_brick2 = 0x7f080089;
        public static final int ic_brick_top = 0x7f08008a;
        public static final int ic_circles = 0x7f08008b;
        public static final int ic_launcher_background = 0x7f08008e;
        public static final int ic_loading = 0x7f080091;
        public static final int ic_select = 0x7f08009a;
        public static final int ic_settings = 0x7f08009b;
        public static final int il_settings = 0x7f08009d;
        public static final int logo = 0x7f08009e;
        public static final int xml_fondo_semitransparente = 0x7f0800d4;
        public static final int xml_gradiente_negro = 0x7f0800d5;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f0d0000;
        public static final int ic_launcher_round = 0x7f0d0003;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f0f002c;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_GaliciaAFondo = 0x7f100238;

        private style() {
        }
    }
}
