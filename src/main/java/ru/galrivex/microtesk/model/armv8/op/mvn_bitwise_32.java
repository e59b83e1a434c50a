/*
 * Models the 32-bit form of MVN, with REG_32 register operands. Its structure matches the 64-bit
 * model, but it has its own descriptor name. The nested Info registers rd, rm, shift and imm6 and
 * builds instances from a map keyed by those names. Each instance gives assembly text, a
 * 32-character encoding image whose leading bit is 0, and an action that delegates to
 * orn_bitwise_32 with the first source fixed at register index 31. Each rendering or execution
 * method calls init before anything else, and init only casts the temporaries.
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

public final class mvn_bitwise_32 extends IsaPrimitive
{
    /**
     * Descriptor for builders. The keys registered here must match the ones create reads and the
     * names the constructor registers, or lookups by name fail.
     */
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super( IsaPrimitiveKind.OP,
                   "mvn_bitwise_32", 
                   mvn_bitwise_32.class,
                   null );
            addArgument( "rd", ru.galrivex.microtesk.model.armv8.mode.REG_32.INFO );
            addArgument( "rm", ru.galrivex.microtesk.model.armv8.mode.REG_32.INFO );
            addArgument( "shift", Type.CARD( 2 ) );
            addArgument( "imm6", Type.CARD( 6 ) );
            // Adds a "#root" shortcut whose builder accepts the same arguments and wraps the
            // result in an instruction.
            addShortcut( new Info_instruction(), "#root" );
        }
        
        @Override
        public IsaPrimitive create(
            Map< String, IsaPrimitive > args)
        {
            // A primitive of the wrong class under a key fails here with ClassCastException.
            // REG_32 is expected for both registers, not the 64-bit REG.
            ru.galrivex.microtesk.model.armv8.mode.REG_32 _rd = (ru.galrivex.microtesk.model.armv8.mode.REG_32) getArgument( "rd", args );
            ru.galrivex.microtesk.model.armv8.mode.REG_32 _rm = (ru.galrivex.microtesk.model.armv8.mode.REG_32) getArgument( "rm", args );
            Immediate _shift = (Immediate) getArgument( "shift", args );
            Immediate _imm6 = (Immediate) getArgument( "imm6", args );
            
            return new mvn_bitwise_32(
                _rd, 
                _rm, 
                _shift, 
                _imm6 );
        }
    }
    
    /**
     * Created when the class loads; its construction also creates the shortcut descriptor.
     */
    public static final IsaPrimitiveInfoAnd INFO = new Info();
    
    public final ru.galrivex.microtesk.model.armv8.mode.REG_32 rd;
    public final ru.galrivex.microtesk.model.armv8.mode.REG_32 rm;
    public final Immediate shift;
    public final Immediate imm6;
    
    public mvn_bitwise_32(
        final ru.galrivex.microtesk.model.armv8.mode.REG_32 _rd,
        final ru.galrivex.microtesk.model.armv8.mode.REG_32 _rm,
        final Immediate _shift,
        final Immediate _imm6 )
    {
        super();
        this.modifier = Primitive.Modifier.NORMAL;
        
        this.rd = _rd;
        this.rm = _rm;
        this.shift = _shift;
        this.imm6 = _imm6;
        // Names match those declared in Info, so by-name access on the instance reaches the same
        // objects as the public fields.
        addArgument( "rd", _rd );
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
        
        // Same text layout as the 64-bit form: mvn, then rd, rm and the shift text from
        // bitwise_syntax. The 32-bit form differs only in the operand objects, which render their
        // own text.
        return String.format( 
            "mvn %s, %s, %s",
            rd.text( temp_vars ),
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
        
        // Only the leading bit differs from mvn_bitwise (0 here, 1 there). The remaining fields
        // are 0101010, shift (2), 1, rm (5), imm6 (6), 11111 for rn, and rd (5), giving
        // 1+7+2+1+5+6+5+5 = 32 characters. Since %Ns pads with spaces and never truncates, values
        // of the wrong width shift every later field.
        return String.format( 
            "%s0101010%2s1%5s%6s11111%5s",
            Data.valueOf( TypeDefs.BIT, 0 ).toString(),
            shift.access().load().toString(),
            rm.image( temp_vars ),
            imm6.access().load().toString(),
            rd.image( temp_vars ) );
    }
    
    @Override
    public void action ( 
        final ProcessingElement procElem,
        final TemporaryVariables tempVars )
    {
        final PE pe = (PE)procElem;
        final TempVars temp_vars = (TempVars)tempVars;
        init( temp_vars );
        
        // Pseudocode of action: ORN with register 31 as the first source operand
        final ru.galrivex.microtesk.model.armv8.mode.REG_32 rn = new ru.galrivex.microtesk.model.armv8.mode.REG_32( new Immediate( Data.valueOf(
            TypeDefs.INDEX,
            31 ) ) );
        // rn is a REG_32 with index 31, the same register number the 11111 literal in image
        // encodes. The other four operands are passed through, and the delegate is rebuilt on each
        // call.
        new orn_bitwise_32(
            rd,
            rn,
            rm,
            shift,
            imm6 ).execute( pe, temp_vars );
    }
    
    @Override
    public void decode ( final TemporaryVariables tempVars )
    {
        final TempVars temp_vars = (TempVars)tempVars;
        final PE truepe = null;
    }
    
    /**
     * Shortcut builder with the same four argument declarations as Info, because its create reads
     * the same keys; the product is an instruction wrapping a new mvn_bitwise_32.
     */
    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super( IsaPrimitiveKind.OP,
                   "mvn_bitwise_32", 
                   instruction.class,
                   null );
            addArgument( "rd", ru.galrivex.microtesk.model.armv8.mode.REG_32.INFO );
            addArgument( "rm", ru.galrivex.microtesk.model.armv8.mode.REG_32.INFO );
            addArgument( "shift", Type.CARD( 2 ) );
            addArgument( "imm6", Type.CARD( 6 ) );
        }
        
        @Override
        public IsaPrimitive create(
            Map< String, IsaPrimitive > args)
        {
            ru.galrivex.microtesk.model.armv8.mode.REG_32 _rd = (ru.galrivex.microtesk.model.armv8.mode.REG_32) getArgument( "rd", args );
            ru.galrivex.microtesk.model.armv8.mode.REG_32 _rm = (ru.galrivex.microtesk.model.armv8.mode.REG_32) getArgument( "rm", args );
            Immediate _shift = (Immediate) getArgument( "shift", args );
            Immediate _imm6 = (Immediate) getArgument( "imm6", args );
            
            return new instruction( new mvn_bitwise_32(
                _rd, 
                _rm, 
                _shift, 
                _imm6 ) );
        }
    }
}
