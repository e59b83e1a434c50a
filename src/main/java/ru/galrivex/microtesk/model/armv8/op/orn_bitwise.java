/*
 * Models the 64-bit ORN instruction over REG operands rd, rn and rm with a shift kind and a 6-bit
 * amount. The nested Info registers these five names and builds instances from a map keyed by
 * them. Each instance renders assembly text, a 32-character encoding image with rn in its own
 * field, and an action that hands all operands to bitwise_op together with three fixed immediates.
 * mvn_bitwise reuses this operation by passing register index 31 as rn. syntax, image and action
 * each call init first, which here only casts the temporaries.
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
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class orn_bitwise extends IsaPrimitive
{
    /**
     * Descriptor for builders. The argument names and types registered here are the keys create
     * reads, and the constructor registers the same names, so all three must change together.
     */
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super( IsaPrimitiveKind.OP,
                   "orn_bitwise", 
                   orn_bitwise.class,
                   null );
            addArgument( "rd", ru.galrivex.microtesk.model.armv8.mode.REG.INFO );
            addArgument( "rn", ru.galrivex.microtesk.model.armv8.mode.REG.INFO );
            addArgument( "rm", ru.galrivex.microtesk.model.armv8.mode.REG.INFO );
            addArgument( "shift", Type.CARD( 2 ) );
            addArgument( "imm6", Type.CARD( 6 ) );
            // Adds a second builder under "#root" with the same five arguments that returns the
            // operation wrapped in an instruction.
            addShortcut( new Info_instruction(), "#root" );
        }
        
        @Override
        public IsaPrimitive create(
            Map< String, IsaPrimitive > args)
        {
            // A primitive of another class under any key makes the matching cast throw
            // ClassCastException; all three registers must be REG instances.
            ru.galrivex.microtesk.model.armv8.mode.REG _rd = (ru.galrivex.microtesk.model.armv8.mode.REG) getArgument( "rd", args );
            ru.galrivex.microtesk.model.armv8.mode.REG _rn = (ru.galrivex.microtesk.model.armv8.mode.REG) getArgument( "rn", args );
            ru.galrivex.microtesk.model.armv8.mode.REG _rm = (ru.galrivex.microtesk.model.armv8.mode.REG) getArgument( "rm", args );
            Immediate _shift = (Immediate) getArgument( "shift", args );
            Immediate _imm6 = (Immediate) getArgument( "imm6", args );
            
            return new orn_bitwise(
                _rd, 
                _rn, 
                _rm, 
                _shift, 
                _imm6 );
        }
    }
    
    /**
     * Built once when the class loads; building it also builds the Info_instruction shortcut.
     */
    public static final IsaPrimitiveInfoAnd INFO = new Info();
    
    public final ru.galrivex.microtesk.model.armv8.mode.REG rd;
    public final ru.galrivex.microtesk.model.armv8.mode.REG rn;
    public final ru.galrivex.microtesk.model.armv8.mode.REG rm;
    public final Immediate shift;
    public final Immediate imm6;
    
    public orn_bitwise(
        final ru.galrivex.microtesk.model.armv8.mode.REG _rd,
        final ru.galrivex.microtesk.model.armv8.mode.REG _rn,
        final ru.galrivex.microtesk.model.armv8.mode.REG _rm,
        final Immediate _shift,
        final Immediate _imm6 )
    {
        super();
        this.modifier = Primitive.Modifier.NORMAL;
        
        this.rd = _rd;
        this.rn = _rn;
        this.rm = _rm;
        this.shift = _shift;
        this.imm6 = _imm6;
        // Registers the arguments under the names Info declares, so access by name reaches the
        // same objects as the final fields.
        addArgument( "rd", _rd );
        addArgument( "rn", _rn );
        addArgument( "rm", _rm );
        addArgument( "shift", _shift );
        addArgument( "imm6", _imm6 );
    }
    @Override
    public void init ( final TemporaryVariables tempVars )
    {
        final TempVars temp_vars = (TempVars)tempVars;
        final PE truepe = null;
        
    }
    
    @Override
    public String syntax ( final TemporaryVariables tempVars )
    {
        final TempVars temp_vars = (TempVars)tempVars;
        init( temp_vars );
        final PE pe = null;
        
        // Produces orn followed by rd, rn, rm and the bitwise_syntax text for shift and imm6, with
        // four comma-separated operands. mvn_bitwise prints only three because it drops rn.
        return String.format( 
            "orn %s, %s, %s, %s",
            rd.text( temp_vars ),
            rn.text( temp_vars ),
            rm.text( temp_vars ),
            new bitwise_syntax(
                shift,
                imm6 ).text( temp_vars ) );
    }
    
    @Override
    public String image ( final TemporaryVariables tempVars )
    {
        final TempVars temp_vars = (TempVars)tempVars;
        init( temp_vars );
        final PE pe = null;
        
        // Fields in order: a leading bit fixed to 1, 0101010, shift (2), a literal 1, rm (5), imm6
        // (6), rn (5) and rd (5), for 1+7+2+1+5+6+5+5 = 32 characters. The rn field is where
        // mvn_bitwise writes 11111. Format widths pad shorter strings with leading spaces and
        // never truncate, so every value must render at exactly its width.
        return String.format( 
            "%s0101010%2s1%5s%6s%5s%5s",
            Data.valueOf( TypeDefs.BIT, 1 ).toString(),
            shift.access().load().toString(),
            rm.image( temp_vars ),
            imm6.access().load().toString(),
            rn.image( temp_vars ),
            rd.image( temp_vars ) );
    }
    
    /**
     * Execution delegates to bitwise_op with rd, rn and rm, then imm6 before shift, the reverse of
     * this class's constructor order. After them come three fixed immediates: a CARD(2) of 1, a
     * BIT of 0 and a BIT of 1. These three are the same for every instance, so only the five
     * operands vary between executions, and the delegate is rebuilt on each call.
     */
    @Override
    public void action ( 
        final ProcessingElement procElem,
        final TemporaryVariables tempVars )
    {
        final PE pe = (PE)procElem;
        final TempVars temp_vars = (TempVars)tempVars;
        // init runs before the delegate is built, as in syntax and image; for this operation it
        // changes no state.
        init( temp_vars );
        
        // Pseudocode of action
        new bitwise_op(
            rd,
            rn,
            rm,
            imm6,
            shift,
            new Immediate( Data.valueOf(
                Type.CARD( 2 ),
                1 ) ),
            new Immediate( Data.valueOf(
                TypeDefs.BIT,
                0 ) ),
            new Immediate( Data.valueOf(
                TypeDefs.BIT,
                1 ) ) ).execute( pe, temp_vars );
    }
    
    @Override
    public void decode ( final TemporaryVariables tempVars )
    {
        final TempVars temp_vars = (TempVars)tempVars;
        final PE truepe = null;
    }
    
    /**
     * Shortcut builder. It repeats Info's five argument declarations because its create reads the
     * same keys, and it reports instruction.class because it returns the operation inside an
     * instruction.
     */
    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super( IsaPrimitiveKind.OP,
                   "orn_bitwise", 
                   instruction.class,
                   null );
            addArgument( "rd", ru.galrivex.microtesk.model.armv8.mode.REG.INFO );
            addArgument( "rn", ru.galrivex.microtesk.model.armv8.mode.REG.INFO );
            addArgument( "rm", ru.galrivex.microtesk.model.armv8.mode.REG.INFO );
            addArgument( "shift", Type.CARD( 2 ) );
            addArgument( "imm6", Type.CARD( 6 ) );
        }
        
        @Override
        public IsaPrimitive create(
            Map< String, IsaPrimitive > args)
        {
            // Same casts as in Info.create; the wrapped result is a new orn_bitwise built from
            // these values.
            ru.galrivex.microtesk.model.armv8.mode.REG _rd = (ru.galrivex.microtesk.model.armv8.mode.REG) getArgument( "rd", args );
            ru.galrivex.microtesk.model.armv8.mode.REG _rn = (ru.galrivex.microtesk.model.armv8.mode.REG) getArgument( "rn", args );
            ru.galrivex.microtesk.model.armv8.mode.REG _rm = (ru.galrivex.microtesk.model.armv8.mode.REG) getArgument( "rm", args );
            Immediate _shift = (Immediate) getArgument( "shift", args );
            Immediate _imm6 = (Immediate) getArgument( "imm6", args );
            
            return new instruction( new orn_bitwise(
                _rd, 
                _rn, 
                _rm, 
                _shift, 
                _imm6 ) );
        }
    }
}
