package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import binding.support.BindingComponent;
import binding.support.BindingResources;

import com.google.android.material.textfield.TextInputLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.evlaren.boom.nbit.musicvideostatusmaker.R;

public class DownloadBinding extends DownloadBaseBinding {

    public static final SparseIntArray idToIndex = new SparseIntArray();

    /**
     * Starts at -1L, all bits set, so e() is true before the constructor's g() stores 1.
     */
    public long dirtyFlags = -1L;

    public final CardView cardRoot;


    static {
        // Index 0 is left free for the root CardView, kept in cardRoot. Indices 1 to 5 must stay
        // below the count 6.
        idToIndex.put(R.id.input_layout_url, 1);
        idToIndex.put(R.id.input_url, 2);
        idToIndex.put(R.id.btn_howto, 3);
        idToIndex.put(R.id.btn_download, 4);
        idToIndex.put(R.id.home_directory, 5);
    }


    public DownloadBinding(BindingComponent dataBindingComponent, View root) {
        // The count 6 is the highest index, 5, plus one. Raise it if another id is added.
        final Object[] bindings = ViewDataBinding.j(dataBindingComponent, root, 6, null, idToIndex);
        // The arguments are ordered btn_download 4, btn_howto 3, home_directory 5,
        // input_layout_url 1, input_url 2, which is not the table's order.
        super(dataBindingComponent,
                root, 0,
                (Button) bindings[4],
                (Button) bindings[3],
                (TextView) bindings[5],
                (TextInputLayout) bindings[1],
                (MaterialEditText) bindings[2]);
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        root.setTag(BindingResources.Ids.dataBinding, this);
        g();
    }

    // Nothing to bind; only clears the dirty flags.
    @Override
    public void b() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    // True while bindings are still pending.
    @Override
    public boolean e() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Marks everything dirty and requests a rebind.
    @Override
    public void g() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        l();
    }
}
