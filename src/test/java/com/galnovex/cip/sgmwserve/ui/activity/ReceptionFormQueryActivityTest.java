/*
 * Drives the reception form query screen from Home's menu under Robolectric as the manager, and
 * reads its list through the adapter's data as inspection numbers. open() fills the shared screen
 * and list fields and waits for the first load, so each test calls it before the helpers, which
 * read those fields. The first test filters by consultant, follows a detail button to the check
 * page and saves there. The second walks the permission request behind the add button.
 */
package com.galnovex.cip.sgmwserve.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnovex.cip.sgmwserve.AppTestBase;
import com.galnovex.cip.sgmwserve.R;
import com.galnovex.cip.sgmwserve.service.bean.ReceptionForm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Reception forms by consultant and the other filters, the detail page by the form's version,
 * "add" behind the camera and storage permissions, and the reload after a saved check.
 */
public class ReceptionFormQueryActivityTest extends AppTestBase {

    /**
     * The three permissions the add button needs. Granting all of them to the application lets the
     * second press start the check page with no request to answer.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private ReceptionFormQueryActivity screen;
    private RecyclerView list;

    /**
     * Logs in, clicks the menu entry, captures the started activity and waits until the first load
     * has put four rows in the adapter, so every test starts from the full list.
     */
    private void open() {
        loginAsManager();
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(R.id.ll_menu_reception_form_query).performClick();
        screen = nextScreen(home, ReceptionFormQueryActivity.class);
        list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> inspectionNos().size() == 4);
    }

    @SuppressWarnings("unchecked")
    private List<String> inspectionNos() {
        // Reads the adapter's backing data, not the laid-out rows, so a count includes rows not
        // yet on screen. The cast expects a BaseQuickAdapter of ReceptionForm.
        return ((BaseQuickAdapter<ReceptionForm, ?>) list.getAdapter()).getData().stream()
                .map(ReceptionForm::getInspectionNo).collect(Collectors.toList());
    }

    /**
     * Clicks the given row's detail button and returns the url extra of the intent it started.
     * getNextStartedActivity takes that intent off the shadow's queue, so each call sees only its
     * own start.
     */
    private String detailUrl(int position) {
        row(list, position).findViewById(R.id.btn_detail).performClick();
        return shadowOf(screen).getNextStartedActivity().getStringExtra("url");
    }

    @Test
    public void filtersByConsultantOpensDetailByVersionAndReloadsAfterSave() {
        open();
        assertEquals("[INS2401, INS2402, INS2403, INS2407]", inspectionNos().toString());
        // Row 0 is F3004, whose detail goes to checkDetailOld, while F3001 below goes to
        // checkDetail: the form's version picks the page path.
        assertTrue(detailUrl(0).contains("/checkDetailOld?formId=F3004&"));

        screen.findViewById(R.id.tv_ser_consultant).performClick();
        // Picks the second consultant in the dialog tagged SERVICE_CONSULTANT; with that filter,
        // two of the four forms remain.
        pick(screen.getSupportFragmentManager(), "SERVICE_CONSULTANT", 1);
        screen.findViewById(R.id.btn_query).performClick();
        waitFor(() -> inspectionNos().size() == 2);
        assertEquals("[INS2403, INS2407]", inspectionNos().toString());

        row(list, 1).findViewById(R.id.btn_detail).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertTrue(page.getStringExtra("url").contains("/checkDetail?formId=F3001&"));
        // Builds the check page from the very intent the list started, so it gets the same url,
        // then calls saveSuccess on the bridge registered under NativeJavaScriptInterface.
        ExteriorCheckingActivity check = Robolectric.buildActivity(ExteriorCheckingActivity.class, page).setup().get();
        ((ExteriorCheckingActivity.NativeJavaScriptInterface) shadowOf(check.webView)
                .getJavascriptInterface("NativeJavaScriptInterface")).saveSuccess();
        assertTrue(check.isFinishing());
        // Right after the save the list is empty, so it is cleared before reloading. The wait then
        // finds the same two rows, which shows the consultant filter survives the reload.
        assertTrue(inspectionNos().isEmpty());
        waitFor(() -> inspectionNos().size() == 2);

        // Reset drops the consultant filter, and the reload brings back all four forms.
        screen.findViewById(R.id.btn_reset).performClick();
        waitFor(() -> inspectionNos().size() == 4);
    }

    /** "Add" asks for camera and storage: refused, it says why; granted, it opens the blank check page. */
    @Test
    public void addAsksForPermissionsThenOpensTheCheckPage() {
        open();
        screen.findViewById(R.id.rl_right).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(3, asked.requestedPermissions.length);
        // Answers with read storage denied between two grants. A single refusal is enough for the
        // refusal toast.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.refuse_this_permission_you_can_not_use_plate_recognition), ShadowToast.getTextOfLatestToast());

        // With all three granted up front, the press below starts the page directly.
        shadowOf(screen.getApplication()).grantPermissions(PERMISSIONS);
        screen.findViewById(R.id.rl_right).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExteriorCheckingActivity.class.getName(), page.getComponent().getClassName());
        // A new check carries no form id; its url goes to ringCheck with a language parameter.
        assertTrue(page.getStringExtra("url").contains("/ringCheck?lang="));
    }
}
