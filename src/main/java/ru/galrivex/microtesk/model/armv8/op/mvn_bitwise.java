/*
 * Models an MVN instruction over 64-bit register operands (REG). The nested Info describes four
 * named arguments and builds instances from an argument map. Each instance renders assembly text,
 * a 32-character encoding image and an execution step. Execution does no work of its own: action
 * builds a register operand with index 31 and passes it, with rd, rm, shift and imm6, to
 * orn_bitwise, whose image has an rn field where this image writes the literal 11111. syntax,
 * image and action each call init first, and here init only casts the temporaries; a shortcut
 * under "#root" builds the same operation wrapped in an instruction.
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

public final class mvn_bitwise extends IsaPrimitive
{
    /**
     * Descriptor used by builders. The argument names registered here are the keys create reads
     * back, and the constructor registers the same names, so renaming one means renaming all three
     * places.
     */
    private static final class Info extends IsaPrimitiveInfoAnd
    {
        Info()
        {
            super( IsaPrimitiveKind.OP,
                   "mvn_bitwise", 
                   mvn_bitwise.class,
                   null );
            addArgument( "rd", ru.galrivex.microtesk.model.armv8.mode.REG.INFO );
            addArgument( "rm", ru.galrivex.microtesk.model.armv8.mode.REG.INFO );
            addArgument( "shift", Type.CARD( 2 ) );
            addArgument( "imm6", Type.CARD( 6 ) );
            // Registers a second builder under "#root" that takes the same four arguments and
            // returns the operation wrapped in an instruction object.
            addShortcut( new Info_instruction(), "#root" );
        }
        
        @Override
        public IsaPrimitive create(
            Map< String, IsaPrimitive > args)
        {
            // Each cast throws ClassCastException if the map holds a primitive of another class
            // under that key; shift and imm6 are declared above as CARD(2) and CARD(6) immediates.
            ru.galrivex.microtesk.model.armv8.mode.REG _rd = (ru.galrivex.microtesk.model.armv8.mode.REG) getArgument( "rd", args );
            ru.galrivex.microtesk.model.armv8.mode.REG _rm = (ru.galrivex.microtesk.model.armv8.mode.REG) getArgument( "rm", args );
            Immediate _shift = (Immediate) getArgument( "shift", args );
            Immediate _imm6 = (Immediate) getArgument( "imm6", args );
            
            return new mvn_bitwise(
                _rd, 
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
    public final ru.galrivex.microtesk.model.armv8.mode.REG rm;
    public final Immediate shift;
    public final Immediate imm6;
    
    public mvn_bitwise(
        final ru.galrivex.microtesk.model.armv8.mode.REG _rd,
        final ru.galrivex.microtesk.model.armv8.mode.REG _rm,
        final Immediate _shift,
        final Immediate _imm6 )
    {
        super();
        this.modifier = Primitive.Modifier.NORMAL;
        
        this.rd = _rd;
        this.rm = _rm;
        this.shift = _shift;
        this.imm6 = _imm6;
        // Registers the values under the same names Info declares, so lookups by name see the
        // objects held in the final fields above.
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
        // init is called before any operand is rendered, as in image and action, although for this
        // operation it changes no state.
        init( temp_vars );
        final PE pe = null;
        
        // The third operand comes from a bitwise_syntax built from shift and imm6, so the text is
        // mvn, rd, rm and that shift text, separated by commas.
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
        
        // The fields are, in order: a leading bit fixed to 1, the opcode bits 0101010, shift
        // (width 2), a literal 1, rm (width 5), imm6 (width 6), 11111 in the rn slot, and rd
        // (width 5). These add up to 1+7+2+1+5+6+5+5 = 32 characters. Format widths only pad
        // shorter strings with leading spaces and never cut longer ones, so each value must
        // already render at its field width.
        return String.format( 
            "%s0101010%2s1%5s%6s11111%5s",
            Data.valueOf( TypeDefs.BIT, 1 ).toString(),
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
        final ru.galrivex.microtesk.model.armv8.mode.REG rn = new ru.galrivex.microtesk.model.armv8.mode.REG( new Immediate( Data.valueOf(
            TypeDefs.INDEX,
            31 ) ) );
        // Index 31 fills orn's rn slot, matching the 11111 literal in image. rd, rm, shift and
        // imm6 pass through unchanged, and a new orn_bitwise is built on every call.
        new orn_bitwise(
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
     * Shortcut builder. It repeats Info's argument list because its create reads the same four
     * keys, and it reports instruction.class because it returns the operation inside an
     * instruction.
     */
    private static final class Info_instruction extends IsaPrimitiveInfoAnd
    {
        Info_instruction()
        {
            super( IsaPrimitiveKind.OP,
                   "mvn_bitwise", 
                   instruction.class,
                   null );
            addArgument( "rd", ru.galrivex.microtesk.model.armv8.mode.REG.INFO );
            addArgument( "rm", ru.galrivex.microtesk.model.armv8.mode.REG.INFO );
            addArgument( "shift", Type.CARD( 2 ) );
            addArgument( "imm6", Type.CARD( 6 ) );
        }
        
        @Override
        public IsaPrimitive create(
            Map< String, IsaPrimitive > args)
        {
            ru.galrivex.microtesk.model.armv8.mode.REG _rd = (ru.galrivex.microtesk.model.armv8.mode.REG) getArgument( "rd", args );
            ru.galrivex.microtesk.model.armv8.mode.REG _rm = (ru.galrivex.microtesk.model.armv8.mode.REG) getArgument( "rm", args );
            Immediate _shift = (Immediate) getArgument( "shift", args );
            Immediate _imm6 = (Immediate) getArgument( "imm6", args );
            
            return new instruction( new mvn_bitwise(
                _rd, 
                _rm, 
                _shift, 
                _imm6 ) );
        }
    }
}
