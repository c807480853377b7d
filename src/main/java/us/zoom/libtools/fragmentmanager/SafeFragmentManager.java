package us.zoom.libtools.fragmentmanager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;

/**
 * A fragment manager's transactions, committed the safe way (see {@link SafeFragmentTransaction}).
 */
public class SafeFragmentManager {

    public interface TransactionBlock {
        void run(@NonNull SafeFragmentTransaction transaction);
    }

    @NonNull
    private final FragmentManager fragmentManager;

    public SafeFragmentManager(@NonNull FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** Builds a transaction with the block and commits it, unless the manager's state is saved. */
    public void submit(@NonNull TransactionBlock block) {
        SafeFragmentTransactionKt.startSafeTransaction(fragmentManager, transaction -> {
            block.run(transaction);
            return Unit.INSTANCE;
        });
    }
}
