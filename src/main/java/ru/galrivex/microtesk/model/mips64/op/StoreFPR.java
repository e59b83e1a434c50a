/*
 * Writes a 64-bit immediate into the FPR entry selected by fpu_reg_number, keeping 32 or 64 bits
 * of it depending on a format code. Info declares the three immediate arguments and builds the
 * primitive from an argument map. The constructor only checks their types, and action does the
 * work. Unlike abs_fmt, which reads codes 16, 17 and 22 from tv.fmt_fpu, this code compares its
 * own fmt_value against 0, 4, 1 and 5.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.TypeDefs;

public final class StoreFPR extends IsaPrimitive {
  /**
   * Registers no shortcut that wraps the result in instruction, so create returns a bare StoreFPR.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "StoreFPR", StoreFPR.class, null);
      addArgument("fpu_reg_number", Type.CARD(5));
      addArgument("fmt_value", Type.CARD(5));
      addArgument("value", Type.CARD(64));
    }

    /**
     * Each argument is cast to Immediate, so a non-null map entry of another primitive type fails
     * here with ClassCastException before the constructor runs.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> _arguments) {
      final Immediate fpu_reg_number;
            final Immediate fmt_value;
            final Immediate value;
      fpu_reg_number = (Immediate) getArgument("fpu_reg_number", _arguments);
      fmt_value = (Immediate) getArgument("fmt_value", _arguments);
      value = (Immediate) getArgument("value", _arguments);
      return new StoreFPR(fpu_reg_number, fmt_value, value);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();
  public final Immediate fpu_reg_number;
public final Immediate fmt_value;
public final Immediate value;

  /**
   * The width checks run only when assertions are enabled. Otherwise an immediate of another type
   * is stored without complaint.
   */
  public StoreFPR(Immediate fpu_reg_number, Immediate fmt_value, Immediate value) {
    assert Type.CARD(5).equals(fpu_reg_number.getType());
    assert Type.CARD(5).equals(fmt_value.getType());
    assert Type.CARD(64).equals(value.getType());
    this.fpu_reg_number = fpu_reg_number;
    this.fmt_value = fmt_value;
    this.value = value;
  }



  public void action(ProcessingElement _pe, TemporaryVariables _tv) {
    final PE pe = (PE) _pe;
    final TempVars tv = (TempVars) _tv;
    // temp0 is zeroed first because its low 32 bits form the zero word that is concatenated with
    // value for the 32-bit formats.
    tv.temp0.access().store(Data.valueOf(TypeDefs.WORD, 0));
    if ((fmt_value.access().load().equals(Data.valueOf(Type.CARD(5), 0))  //0 FMT_S
    ) || (fmt_value.access().load().equals(Data.valueOf(Type.CARD(5), 4))  //4 FMT_W
    )) {
      // 32-bit value combined with a zero word
      pe.FPR.access(fpu_reg_number.access().load()).store(Location.concat(new Location[] {tv.temp0.access().bitField(31, 0), value.access().bitField(31, 0)}).load());
    } else {
      // Codes 1 and 5 store all 64 bits of value unchanged. Any code other than 0, 1, 4 and 5
      // leaves the register untouched and makes no unpredicted call.
      if (fmt_value.access().load().equals(Data.valueOf(Type.CARD(5), 1))  //1 FMT_D
      ) {
        pe.FPR.access(fpu_reg_number.access().load()).store(value.access().bitField(63, 0).load());
      } else {
        if (fmt_value.access().load().equals(Data.valueOf(Type.CARD(5), 5))
        ) {
          pe.FPR.access(fpu_reg_number.access().load()).store(value.access().bitField(63, 0).load());
        }
      }
    }
  }
}
