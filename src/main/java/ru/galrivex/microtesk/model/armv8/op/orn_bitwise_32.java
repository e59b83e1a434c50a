/*
 * Models the 32-bit ORN instruction, whose register operands are REG_32, with the same field
 * layout as the 64-bit form apart from the leading image bit. The nested Info declares rd, rn, rm,
 * shift and imm6 and builds instances from a map keyed by those names. Instances render text, a
 * 32-character encoding image and an action that passes the operands to bitwise_op_32 with three
 * fixed immediates. mvn_bitwise_32 delegates here with rn set to register index 31. Every
 * rendering or execution method calls init first, which here only casts the temporaries.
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

public final class orn_bitwise_32 extends IsaPrimitive
{
    /**
     * Descriptor for builders. The keys registered here must match those create reads and those
     * the constructor registers, or lookups by name fail.
     */
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super( IsaPrimitiveKind.OP,
                   "orn_bitwise_32", 
                   orn_bitwise_32.class,
                   null );
            addArgument( "rd", ru.galrivex.microtesk.model.armv8.mode.REG_32.INFO );
            addArgument( "rn", ru.galrivex.microtesk.model.armv8.mode.REG_32.INFO );
            addArgument( "rm", ru.galrivex.microtesk.model.armv8.mode.REG_32.INFO );
            addArgument( "shift", Type.CARD( 2 ) );
            addArgument( "imm6", Type.CARD( 6 ) );
            // Adds a "#root" shortcut taking the same five arguments whose builder returns an
            // instruction wrapping this operation.
            addShortcut( new Info_instruction(), "#root" );
        }
        
        @Override
        public IsaPrimitive create(
            Map< String, IsaPrimitive > args)
        {
            // Each cast requires a REG_32 for the registers, not the 64-bit REG, and an Immediate
            // for shift and imm6; otherwise ClassCastException is thrown.
            ru.galrivex.microtesk.model.armv8.mode.REG_32 _rd = (ru.galrivex.microtesk.model.armv8.mode.REG_32) getArgument( "rd", args );
            ru.galrivex.microtesk.model.armv8.mode.REG_32 _rn = (ru.galrivex.microtesk.model.armv8.mode.REG_32) getArgument( "rn", args );
            ru.galrivex.microtesk.model.armv8.mode.REG_32 _rm = (ru.galrivex.microtesk.model.armv8.mode.REG_32) getArgument( "rm", args );
            Immediate _shift = (Immediate) getArgument( "shift", args );
            Immediate _imm6 = (Immediate) getArgument( "imm6", args );
            
            return new orn_bitwise_32(
                _rd, 
                _rn, 
                _rm, 
                _shift, 
                _imm6 );
        }
    }
    
    /**
     * Created when the class loads, along with its shortcut descriptor.
     */
    public static final IsaPrimitiveInfoAnd INFO = new Info();
    
    public final ru.galrivex.microtesk.model.armv8.mode.REG_32 rd;
    public final ru.galrivex.microtesk.model.armv8.mode.REG_32 rn;
    public final ru.galrivex.microtesk.model.armv8.mode.REG_32 rm;
    public final Immediate shift;
    public final Immediate imm6;
    
    public orn_bitwise_32(
        final ru.galrivex.microtesk.model.armv8.mode.REG_32 _rd,
        final ru.galrivex.microtesk.model.armv8.mode.REG_32 _rn,
        final ru.galrivex.microtesk.model.armv8.mode.REG_32 _rm,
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
        // Names match those declared in Info, so by-name access on the instance reaches the same
        // objects as the public fields.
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
        
        // Same four-operand layout as the 64-bit form. The register objects supply their own text,
        // so the 32-bit names come from REG_32.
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
        
        // Differs from orn_bitwise only in the leading bit, which is 0 here. The remaining fields
        // are 0101010, shift (2), 1, rm (5), imm6 (6), rn (5) and rd (5), adding up to
        // 1+7+2+1+5+6+5+5 = 32 characters. Because %Ns never truncates and pads with spaces, a
        // value of the wrong width moves every later field.
        return String.format( 
            "%s0101010%2s1%5s%6s%5s%5s",
            Data.valueOf( TypeDefs.BIT, 0 ).toString(),
            shift.access().load().toString(),
            rm.image( temp_vars ),
            imm6.access().load().toString(),
            rn.image( temp_vars ),
            rd.image( temp_vars ) );
    }
    
    /**
     * Delegates to bitwise_op_32 in the same argument order the 64-bit form uses: rd, rn, rm, then
     * imm6 before shift. It also passes fixed immediates of 1 (CARD(2)), 0 (BIT) and 1 (BIT),
     * which do not vary between instances. The delegate is rebuilt on each call.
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
        new bitwise_op_32(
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
     * Shortcut builder with Info's five argument declarations, since its create reads the same
     * keys; it reports instruction.class because it returns the operation wrapped in an
     * instruction.
     */
    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super( IsaPrimitiveKind.OP,
                   "orn_bitwise_32", 
                   instruction.class,
                   null );
            addArgument( "rd", ru.galrivex.microtesk.model.armv8.mode.REG_32.INFO );
            addArgument( "rn", ru.galrivex.microtesk.model.armv8.mode.REG_32.INFO );
            addArgument( "rm", ru.galrivex.microtesk.model.armv8.mode.REG_32.INFO );
            addArgument( "shift", Type.CARD( 2 ) );
            addArgument( "imm6", Type.CARD( 6 ) );
        }
        
        @Override
        public IsaPrimitive create(
            Map< String, IsaPrimitive > args)
        {
            // Same casts as in Info.create; the result wraps a new orn_bitwise_32 built from these
            // values in an instruction.
            ru.galrivex.microtesk.model.armv8.mode.REG_32 _rd = (ru.galrivex.microtesk.model.armv8.mode.REG_32) getArgument( "rd", args );
            ru.galrivex.microtesk.model.armv8.mode.REG_32 _rn = (ru.galrivex.microtesk.model.armv8.mode.REG_32) getArgument( "rn", args );
            ru.galrivex.microtesk.model.armv8.mode.REG_32 _rm = (ru.galrivex.microtesk.model.armv8.mode.REG_32) getArgument( "rm", args );
            Immediate _shift = (Immediate) getArgument( "shift", args );
            Immediate _imm6 = (Immediate) getArgument( "imm6", args );
            
            return new instruction( new orn_bitwise_32(
                _rd, 
                _rn, 
                _rm, 
                _shift, 
                _imm6 ) );
        }
    }
}
