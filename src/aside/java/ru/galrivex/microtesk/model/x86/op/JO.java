/*
 * Models the short conditional jump JO. When the overflow flag OF holds 1, the signed 8-bit offset
 * is sign-extended to WORD and added to IP. In every case instr_size then grows by 2. INFO is
 * declared first and is built through the nested Info, whose "#root" shortcut Info_x86 produces
 * the op wrapped in x86.
 */
package ru.galrivex.microtesk.model.x86.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.x86.PE;
import ru.galrivex.microtesk.model.x86.TempVars;
import ru.galrivex.microtesk.model.x86.TypeDefs;

public final class JO extends IsaPrimitive {
  /**
   * Initialised when the class loads; its Info constructor also builds the Info_x86 shortcut.
   */
  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate rel;

  public JO(Immediate rel) {
    // Enforced only when assertions are enabled; a null rel throws NullPointerException here.
    assert TypeDefs.SBYTE.equals(rel.getType());

    this.rel = rel;

    // The name "rel" must agree with the argument declared in both Info classes.
    addArgument("rel", rel);
  }

  @Override
  public String syntax(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    // Decimal offset after the literal <label>, e.g. "JO <label>7".
    return String.format("JO <label>%d", rel.access().load().bigIntegerValue());
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    final TempVars vars = (TempVars) tempVars;

    // Eight fixed prefix bits and the eight offset bits, 16 bits in all.
    return String.format("01110000%s", rel.access().load().toString());
  }

  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // OF of 1 takes the branch; with OF 0, IP keeps its value. For example, an offset of -8 lowers
    // IP by 8 after sign extension.
    if (pe.OF.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      pe.IP.access().store(pe.IP.access().load().add(Data.signExtend(TypeDefs.WORD, rel.access().load())));
    }

    // Counted whether or not the branch was taken.
    vars.instr_size.access().store(vars.instr_size.access().load().add(Data.valueOf(TypeDefs.SIZE, 2)));
  }

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "JO", JO.class, null);

      addArgument("rel", TypeDefs.SBYTE);

      // Exposes the x86-wrapping factory under "#root".
      addShortcut(new Info_x86(), new String[]{"#root"});
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      // The cast fails with ClassCastException if the entry is not an Immediate.
      final Immediate rel = (Immediate) getArgument("rel", args);

      return new JO(rel);
    }
  }

  private static final class Info_x86 extends IsaPrimitiveInfoAnd {
    Info_x86() {
      super(IsaPrimitiveKind.OP, "JO", x86.class, null);

      addArgument("rel", TypeDefs.SBYTE);
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final Immediate rel = (Immediate) getArgument("rel", args);

      return new x86(new JO(rel));
    }
  }
}
