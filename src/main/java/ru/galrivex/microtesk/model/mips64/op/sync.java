/*
 * Models the sync operation, which can be built as a bare primitive or, through the "#root"
 * shortcut, wrapped in an instruction. Its one operand, the 5-bit stype, appears only in the
 * assembly text and the binary image. Execution reads no operand and changes no register, memory
 * or temporary.
 */
package ru.galrivex.microtesk.model.mips64.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;

/**
 * Orders memory accesses. The model performs every access in program order, so it does nothing.
 */
public final class sync extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "sync", sync.class, null);
      addArgument("stype", Type.CARD(5));
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate stype = (Immediate) getArgument("stype", args);
      return new sync(stype);
    }
  }

  /**
   * Must register stype with the same name and CARD(5) type as Info, because its create reads the
   * same key.
   */
  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "sync", instruction.class, null);
      addArgument("stype", Type.CARD(5));
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate stype = (Immediate) getArgument("stype", args);
      return new instruction(new sync(stype));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate stype;

  public sync(final Immediate stype) {
    // The check runs only with assertions enabled. Otherwise an immediate of any type is stored.
    assert Type.CARD(5).equals(stype.getType());
    this.stype = stype;
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    return String.format("sync %d", stype.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // Twenty-one fixed zero bits, the stype field and six fixed bits make 21 + 5 + 6 = 32
    // characters. A shorter stype image is padded with spaces by %5s.
    return String.format("000000000000000000000%5s001111", stype.access().load().toString());
  }

  /**
   * Only the casts and the empty init run. stype is never read here.
   */
  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
  }
}
