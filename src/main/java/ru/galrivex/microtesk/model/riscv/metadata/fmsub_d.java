/*
 * Describes the "fmsub_d" operation as metadata. get() lazily creates one MetaOperation that holds
 * four arguments: output rd and inputs rs1, rs2 and rs3, all typed by F.get(). Its constructor
 * also builds a nested record of kind "instruction" with the same arguments and registers it as
 * the "#root" shortcut, so one call to get() builds both records.
 */
package ru.galrivex.microtesk.model.riscv.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class fmsub_d extends MetaOperation
{
    /**
     * Stays null until the first get() call creates the shared object.
     */
    private static fmsub_d instance = null; 

    public static fmsub_d get()
    {
        if (null == instance)
            instance = new fmsub_d(); 

        return instance;
    }
    
    private fmsub_d()
    { 
        // The name and the second label are both "fmsub_d", and the third flag is false; the
        // nested instruction record passes true instead.
        super(
            "fmsub_d",
            "fmsub_d",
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
        addArgument(new MetaArgument("rs3", F.get(), ArgumentMode.IN));
        // Calling get() here builds the nested singleton inside this constructor, before the outer
        // get() returns.
        addShortcut("#root", instruction_fmsub_d.get());
    }

    private static final class instruction_fmsub_d extends MetaOperation
    {
        private static instruction_fmsub_d instance = null;
        
        public static instruction_fmsub_d get()
        {
            if (null == instance)
                instance = new instruction_fmsub_d(); 
    
            return instance;
        }
        
        private instruction_fmsub_d()
        { 
            super(
                "fmsub_d",
                "instruction",
                true,
                false,
                false,
                false,
                false,
                false,
                0
            );
    
            // Kept identical to the outer list in names, order, types and modes.
            addArgument(new MetaArgument("rd", F.get(), ArgumentMode.OUT));
            addArgument(new MetaArgument("rs1", F.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("rs2", F.get(), ArgumentMode.IN));
            addArgument(new MetaArgument("rs3", F.get(), ArgumentMode.IN));
        }
    }

}
