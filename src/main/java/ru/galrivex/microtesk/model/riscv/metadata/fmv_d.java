/*
 * Describes the "fmv_d" operation as metadata: a lazily built MetaOperation with two arguments,
 * output rd and input rs, both typed by F.get(). Its constructor attaches a nested "instruction"
 * record with the same pair under the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fmv_d extends MetaOperation
{
    /**
     * Null until get() first constructs the shared object.
     */
    private static fmv_d instance = null; 

    public static fmv_d get()
    {
        if (null == instance)
            instance = new fmv_d(); 

        return instance;
    }
    
    private fmv_d()
    { 
        super(
            "fmv_d",
            "fmv_d",
            false, 
            false,
            false,
            false,
            false,
            false,
            0
        );

        // Only two arguments are registered here; the source is named rs, not rs1.
        addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rs", F.get(), ArgumentMode.IN));
        // Fetching the nested record here creates it during the outer construction.
        addShortcut("#root", instruction_fmv_d.get());
    }

    private static final class instruction_fmv_d extends MetaOperation
    {
        private static instruction_fmv_d instance = null;
        
        public static instruction_fmv_d get()
        {
            if (null == instance)
                instance = new instruction_fmv_d(); 
    
            return instance;
        }
        
        private instruction_fmv_d()
        { 
            // Passes "instruction" and true where the outer record passes its own name and false.
            super(
                "fmv_d",
                "instruction",
                true,
                false,
                false,
                false,
                false,
                false,
                0
            );
    
            addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rs", F.get(), ArgumentMode.IN));
        }
    }

}
