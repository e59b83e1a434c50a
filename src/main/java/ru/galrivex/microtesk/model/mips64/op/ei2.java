/*
 * Models the operand-less ei form by delegating to ei with register 0 as rt. Info, published as
 * INFO, declares no arguments and registers Info_instruction under "#root" for the wrapped form.
 * Syntax and image are fixed strings, and the action builds and runs a temporary ei.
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
import ru.galrivex.microtesk.model.mips64.PE;
import ru.galrivex.microtesk.model.mips64.TempVars;
import ru.galrivex.microtesk.model.mips64.mode.R;

/**
 * ei without an operand, which is ei with $0 as rt.
 */
public final class ei2 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "ei2", ei2.class, null);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new ei2();
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "ei2", instruction.class, null);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      return new instruction(new ei2());
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public ei2() {
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // The mnemonic printed is "ei", not the class name. Both this class and ei print as ei and
    // differ only in whether an operand follows.
    return "ei";
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);
    // This equals ei's image with a zero rt field, so both encodings of the same behaviour agree.
    return "01000001011000000110000000100000";
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem;
    final TempVars vars__ = (TempVars) tempVars;
    init(vars__);

    // A fresh R for register 0 is built from a 5-bit immediate on every call. A fresh ei then runs
    // on the same processing element and temporaries, so any change to ei's action carries over
    // here. temp64 is also overwritten by that run.
    new ei(new R(new Immediate(Data.valueOf(Type.CARD(5), 0)))).execute(pe__, vars__);
  }
}
