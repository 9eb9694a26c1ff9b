package androidx.vectordrawable;

public final class R {

	public static final class attr {

		private attr() {
		}
	}

	public static final class color {

		private color() {
		}
	}

	public static final class dimen {

		private dimen() {
		}
	}

	public static final class drawable {

		private drawable() {
		}
	}

	public static final class id {

		private id() {
		}
	}

	public static final class integer {

		private integer() {
		}
	}

	public static final class layout {

		private layout() {
		}
	}

	public static final class string {

		private string() {
		}
	}

	public static final class style {

		private style() {
		}
	}

	public static final class styleable {

		public static int[] ColorStateListItem = { 0x010101a5, 0x0101031f,
				0x01010647, 0x7f04003a, 0x7f04030e };

		public static int[] FontFamily = { 0x7f04029b, 0x7f04029c, 0x7f04029d,
				0x7f04029e, 0x7f04029f, 0x7f0402a0, 0x7f0402a1 };

		public static int[] FontFamilyFont = { 0x01010532, 0x01010533,
				0x0101053f, 0x0101056f, 0x01010570, 0x7f040299, 0x7f0402a2,
				0x7f0402a3, 0x7f0402a4, 0x7f040638 };

		public static int[] GradientColor = { 0x0101019d, 0x0101019e,
				0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201,
				0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513 };

		public static int[] GradientColorItem = { 0x010101a5, 0x01010514 };

		private styleable() {
		}
	}
}
