/*
 * Describes the "fmv_d_x" operation as metadata. get() lazily creates a MetaOperation whose output
 * rd is typed by F.get() and whose input rs1 is typed by X.get(). A nested "instruction" record
 * with the same two arguments is built during construction and registered as the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fmv_d_x extends MetaOperation
{
    /**
     * Shared object; stays null until the first get() call.
     */
    private static fmv_d_x instance = null; 

    public static fmv_d_x get()
    {
        if (null == instance)
            instance = new fmv_d_x(); 

        return instance;
    }
    
    private fmv_d_x()
    { 
        super(
            "fmv_d_x",
            "fmv_d_x",
            false, 
            false,
            false,
            false,
            false,
            false,
            0
        );

        // The output takes F.get() while the input takes X.get(), so the two arguments carry
        // different types.
        addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
        // The nested get() call here builds the shortcut target before this constructor finishes.
        addShortcut("#root", instruction_fmv_d_x.get());
    }

    private static final class instruction_fmv_d_x extends MetaOperation
    {
        private static instruction_fmv_d_x instance = null;
        
        public static instruction_fmv_d_x get()
        {
            if (null == instance)
                instance = new instruction_fmv_d_x(); 
    
            return instance;
        }
        
        private instruction_fmv_d_x()
        { 
            super(
                "fmv_d_x",
                "instruction",
                true,
                false,
                false,
                false,
                false,
                false,
                0
            );
    
            // Repeats the outer arguments with the same F.get() and X.get() types.
            addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rs1", X.get(), ArgumentMode.IN));
        }
    }

}
