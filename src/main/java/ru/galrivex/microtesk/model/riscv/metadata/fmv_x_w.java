/*
 * Describes the "fmv_x_w" operation as metadata. get() lazily creates a MetaOperation with output
 * rd typed by X.get() and input rs1 typed by F.get(). Its constructor builds a nested
 * "instruction" record with the same pair and registers it as the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fmv_x_w extends MetaOperation
{
    /**
     * Null until get() first builds the shared object.
     */
    private static fmv_x_w instance = null; 

    public static fmv_x_w get()
    {
        if (null == instance)
            instance = new fmv_x_w(); 

        return instance;
    }
    
    private fmv_x_w()
    { 
        super(
            "fmv_x_w",
            "fmv_x_w",
            false, 
            false,
            false,
            false,
            false,
            false,
            0
        );

        // The output takes X.get() and the single input takes F.get().
        addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
        // Calling the nested get() here creates the shortcut target before this constructor
        // returns.
        addShortcut("#root", instruction_fmv_x_w.get());
    }

    private static final class instruction_fmv_x_w extends MetaOperation
    {
        private static instruction_fmv_x_w instance = null;
        
        public static instruction_fmv_x_w get()
        {
            if (null == instance)
                instance = new instruction_fmv_x_w(); 
    
            return instance;
        }
        
        private instruction_fmv_x_w()
        { 
            super(
                "fmv_x_w",
                "instruction",
                true,
                false,
                false,
                false,
                false,
                false,
                0
            );
    
            // Same arguments as the outer record, with the same types, in the same order.
            addArgument(new MetaArgument("rd", X.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
        }
    }

}
