/*
 * Models NOP as a pseudo operation with no arguments and no encoding fields of its own. init
 * writes zero into two shared temporaries, CRm_58 and op2_58, and stores their concatenation in
 * hint_val_58. image then builds a hint operation over that value to get the bit image. The values
 * live in the shared TempVars object rather than in the instance, so syntax, image and action all
 * call init first; action does nothing beyond that. A "#root" shortcut builds the same operation
 * wrapped in an instruction.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.armv8.PE;
import ru.galrivex.microtesk.model.armv8.TempVars;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class nop extends IsaPrimitive
{
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super( IsaPrimitiveKind.OP,
                   "nop", 
                   nop.class,
                   null );
            // The shortcut builder produces the operation inside an instruction; create below
            // ignores the argument map because no arguments are declared.
            addShortcut( new Info_instruction(), "#root" );
        }
        
        @Override
        public IsaPrimitive create(
            Map< String, IsaPrimitive > args)
        {
            
            return new nop(
                 );
        }
    }
    
    public static final IsaPrimitiveInfoAnd INFO = new Info();
    
    
    public nop(
        )
    {
        super();
        // Marked PSEUDO, while the bitwise operations in this package mark themselves NORMAL.
        this.modifier = Primitive.Modifier.PSEUDO;
        
    }
    @Override
    public void init ( final TemporaryVariables tempVars )
    {
        final TempVars temp_vars = (TempVars)tempVars;
        final PE pe = null;
        
        // Both parts are stored as zero on every call, so repeated init calls leave the same
        // values in the shared temporaries.
        temp_vars.CRm_58.access().store( Data.valueOf(
            Type.CARD( 4 ),
            0 ) );
        temp_vars.op2_58.access().store( Data.valueOf(
            Type.CARD( 3 ),
            0 ) );
        // Reads CRm_58 and op2_58 after the two stores above, so the stores must come first. The
        // 4-bit and 3-bit parts are both zero, so the joined value is zero.
        temp_vars.hint_val_58.access().store( Location.concat( 
            temp_vars.CRm_58.access(),
            temp_vars.op2_58.access() ) );
    }
    
    @Override
    public String syntax ( final TemporaryVariables tempVars )
    {
        final TempVars temp_vars = (TempVars)tempVars;
        init( temp_vars );
        final PE pe = null;
        
        // The text is the fixed mnemonic. init still runs first, so calling syntax also rewrites
        // the three temporaries.
        return String.format( "nop" );
    }
    
    @Override
    public String image ( final TemporaryVariables tempVars )
    {
        final TempVars temp_vars = (TempVars)tempVars;
        init( temp_vars );
        final PE pe = null;
        
        // Depends on init having just filled hint_val_58. The location is wrapped in an Immediate,
        // and the bits come from the hint operation's image.
        return String.format( 
            "%s",
            (new hint(
                new Immediate( temp_vars.hint_val_58.access() ) ).image( temp_vars )) );
    }
    
    @Override
    public void action ( 
        final ProcessingElement procElem,
        final TemporaryVariables tempVars )
    {
        final PE pe = (PE)procElem;
        final TempVars temp_vars = (TempVars)tempVars;
        init( temp_vars );
    }
    
    @Override
    public void decode ( final TemporaryVariables tempVars )
    {
        final TempVars temp_vars = (TempVars)tempVars;
        final PE pe = null;
    }
    
    /**
     * Builder registered as the "#root" shortcut. It declares no arguments and reports
     * instruction.class because its create wraps a new nop in an instruction.
     */
    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super( IsaPrimitiveKind.OP,
                   "nop", 
                   instruction.class,
                   null );
        }
        
        @Override
        public IsaPrimitive create(
            Map< String, IsaPrimitive > args)
        {
            
            return new instruction( new nop(
                 ) );
        }
    }
}
