package fennevel.mfguangchangwu1.whiteboard.widget.shape;

/**
 * 基本图形类型
 *
 */
public interface Type {
	/** 曲线 **/
	int CURVE = 123;
	/** 矩形 **/
	int RECTANGLE = 124;
	/** 椭圆 **/
	int OVAL = 125;
	/** 直线 **/
	int LINE = 126;
	/** 擦除 **/
	int WIPE = 127;
	/** 多条直线 **/
	int MULTI_LINE = 128;
    /** 图标**/
	int tubiao=129;

}
