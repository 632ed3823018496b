package fennevel.mfguangchangwu1;

/**
 * The type of XCQimengTabFragment's search listener field.
 */
public interface XCSearchListener {
}
