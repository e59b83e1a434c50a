/*
 * Builds the bit-mirror of a byte immediate in the temporary variable temp_reverse, so that bit i
 * of the result equals bit 7 - i of the input. Unlike the instruction ops, it has only an Info
 * with no "#root" shortcut and no syntax or image of its own. Its action does not call init. The
 * result stays in vars.temp_reverse for the caller to read.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

/**
 *
 *     Value bR is b in reverse order (e.g bR<sub>7</sub> = b<sub>0</sub>, 
 *     bR<sub>6</sub> = b<sub>1</sub>, bR<sub>5</sub> = b<sub>2</sub>, etc.) 
 **/
public final class reverse_bits_in_byte extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "reverse_bits_in_byte", reverse_bits_in_byte.class, null);
      // The single argument is an immediate of TypeDefs.BYTE rather than a register mode.
      this.addArgument("input_byte_value", TypeDefs.BYTE);
    }
    
    public IsaPrimitive create(final Map<String, IsaPrimitive> namedArguments) {
      final Immediate input_byte_value = (Immediate) getArgument("input_byte_value", namedArguments);
      return new reverse_bits_in_byte(input_byte_value);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate input_byte_value;

  public reverse_bits_in_byte(final Immediate input_byte_value) {
    // Under enabled assertions a non-BYTE immediate fails here; otherwise it is stored as given.
    assert TypeDefs.BYTE.equals(input_byte_value.getType());
    this.input_byte_value = input_byte_value;
  }

  /**
   * @param procElem (Type: PE)
   * @param tempVars (Type: TempVars)
   **/
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;
    // Each step copies one input bit to its mirrored position. For example, input 0b11010000
    // yields 0b00001011, and 0b00000001 yields 0b10000000.
    vars.temp_reverse.access().bitField(0, 0).store(
    input_byte_value.access().bitField(7, 7).load());
    vars.temp_reverse.access().bitField(1, 1).store(
    input_byte_value.access().bitField(6, 6).load());
    vars.temp_reverse.access().bitField(2, 2).store(
    input_byte_value.access().bitField(5, 5).load());
    vars.temp_reverse.access().bitField(3, 3).store(
    input_byte_value.access().bitField(4, 4).load());
    vars.temp_reverse.access().bitField(4, 4).store(
    input_byte_value.access().bitField(3, 3).load());
    vars.temp_reverse.access().bitField(5, 5).store(
    input_byte_value.access().bitField(2, 2).load());
    vars.temp_reverse.access().bitField(6, 6).store(
    input_byte_value.access().bitField(1, 1).load());
    // Only bits 7..0 of temp_reverse are written; any higher bits it may have keep whatever they
    // held before.
    vars.temp_reverse.access().bitField(7, 7).store(
    input_byte_value.access().bitField(0, 0).load());
  }
}
