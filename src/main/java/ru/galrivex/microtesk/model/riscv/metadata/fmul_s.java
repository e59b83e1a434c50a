/*
 * Describes the "fmul_s" operation as metadata. get() creates on first use a MetaOperation with
 * output rd and inputs rs1 and rs2, each typed by F.get(). The constructor also obtains the nested
 * "instruction" record, which has the same arguments, and stores it as the "#root" shortcut.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fmul_s extends MetaOperation
{
    private static fmul_s instance = null; 

    /**
     * Returns the cached object, creating it only while the field is still null.
     */
    public static fmul_s get()
    {
        if (null == instance)
            instance = new fmul_s(); 

        return instance;
    }
    
    private fmul_s()
    { 
        super(
            "fmul_s",
            "fmul_s",
            false, 
            false,
            false,
            false,
            false,
            false,
            0
        );

        addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
        addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
        addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
        // Building this shortcut constructs the nested singleton as a side effect of the first
        // outer get().
        addShortcut("#root", instruction_fmul_s.get());
    }

    private static final class instruction_fmul_s extends MetaOperation
    {
        private static instruction_fmul_s instance = null;
        
        public static instruction_fmul_s get()
        {
            if (null == instance)
                instance = new instruction_fmul_s(); 
    
            return instance;
        }
        
        private instruction_fmul_s()
        { 
            // Differs from the outer call only in the "instruction" label and the true third flag.
            super(
                "fmul_s",
                "instruction",
                true,
                false,
                false,
                false,
                false,
                false,
                0
            );
    
            // Must match the outer argument list in names, types, modes and order.
            addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
        }
    }

}
