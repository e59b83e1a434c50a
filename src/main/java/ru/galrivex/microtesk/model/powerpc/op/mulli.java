/*
 * Models mulli, which multiplies a register by a 16-bit signed immediate. init stores OPCD 7 into
 * the shared TempVars, and syntax, image and action each call it first, so image can read that
 * value back as its leading field. action writes the product straight to rd and stores to no
 * condition bit. Info builds a bare mulli, and its #root shortcut builds one wrapped in an
 * instruction.
 */
package ru.galrivex.microtesk.model.powerpc.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.powerpc.PE;
import ru.galrivex.microtesk.model.powerpc.TempVars;
import ru.galrivex.microtesk.model.powerpc.TypeDefs;
import ru.galrivex.microtesk.model.powerpc.mode.R;

public final class mulli extends IsaPrimitive {

  private static final class Info extends IsaPrimitiveInfoAnd {

    Info() {
      super(IsaPrimitiveKind.OP, "mulli", mulli.class, null);

      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      // simm is declared with the SHORT type, so create reads it as an Immediate rather than a
      // register mode.
      addArgument("simm", TypeDefs.SHORT);
      addShortcut(new Info_instruction(), "#root");
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rd = getArgument("rd", args);
      final R ra = getArgument("ra", args);
      final Immediate simm = getArgument("simm", args);
      return new mulli(rd, ra, simm);
    }
  }

  private static final class Info_instruction extends IsaPrimitiveInfoAnd {

    Info_instruction() {
      super(IsaPrimitiveKind.OP, "mulli", instruction.class, null);

      addArgument("rd", R.INFO);
      addArgument("ra", R.INFO);
      addArgument("simm", TypeDefs.SHORT);
    }

    @Override
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final R rd = getArgument("rd", args);
      final R ra = getArgument("ra", args);
      final Immediate simm = getArgument("simm", args);
      return new instruction(new mulli(rd, ra, simm));
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final R rd;
  public final R ra;
  public final Immediate simm;

  public mulli(R rd, R ra, Immediate simm) {
    this.rd = rd;
    this.ra = ra;
    this.simm = simm;

    addArgument("rd", rd);
    addArgument("ra", ra);
    addArgument("simm", simm);
  }

  public void init(final TemporaryVariables tempVars) {
    PE pe = null;

    TempVars vars = (TempVars) tempVars;

    vars.OPCD.access().store(Data.valueOf(Type.CARD(6), 7));
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    PE pe = null;

    TempVars vars = (TempVars) tempVars;

    init(vars);

    // bigIntegerValue gives the %d slot a number, so the immediate prints in decimal, unlike
    // image, which uses its toString form.
    return String.format(
      "mulli %s, %s, %d",
      rd.text(vars),
      ra.text(vars),
      simm.access().load().bigIntegerValue()
    );
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    PE pe = null;

    TempVars vars = (TempVars) tempVars;

    init(vars);

    // The widths 6+5+5+16 total 32 characters, and the immediate takes the whole 16-character
    // tail.
    return String.format(
      "%6s%5s%5s%16s",
      vars.OPCD.access().load().toString(),
      rd.image(vars),
      ra.image(vars),
      simm.access().load().toString()
    );
  }

  public void action(final ProcessingElement procElem,
                     final TemporaryVariables tempVars) {
    PE pe = (PE) procElem;

    TempVars vars = (TempVars) tempVars;

    init(vars);

    // The immediate is sign-extended to a word before multiplying, so the bits 0xFFFD count as -3,
    // not 65533, and with ra = 5 the product is -15.
    rd.access(pe, vars).store(
      ra.access(pe, vars).load().multiply(
        Data.signExtend(
          TypeDefs.WORD,
          simm.access().load()
        )
      )
    );
  }

  public void decode(final TemporaryVariables tempVars) {
    PE pe = null;

    TempVars vars = (TempVars) tempVars;
  }
}
