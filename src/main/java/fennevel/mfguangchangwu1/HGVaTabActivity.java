package fennevel.mfguangchangwu1;

/**
 * The tab screen that the splash opens when the config's third field is not 0.
 */
public class HGVaTabActivity extends TTabActivity {
}
