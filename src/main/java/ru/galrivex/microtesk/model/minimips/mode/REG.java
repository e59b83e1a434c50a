/*
 * Defines the REG mode, a word-typed general-purpose register operand chosen by index i. init
 * copies i into the temporary tmp, and decode copies tmp back into i. syntax and image call init
 * first and then read tmp, so their text comes from tmp rather than from i directly. access
 * returns GPR at index i.
 */
package ru.galrivex.microtesk.model.minimips.mode;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.memory.Location;
import ru.galrivex.microtesk.model.minimips.PE;
import ru.galrivex.microtesk.model.minimips.TempVars;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

public final class REG extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.MODE, "REG", REG.class, TypeDefs.WORD);
      addArgument("i", TypeDefs.INDEX);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate i = (Immediate) getArgument("i", args);
      return new REG(i);
    }
  }

  public final static String NAME = "REG";

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate i;

  public REG(final Immediate i) {
  super();
    this.i = i;

    addArgument("i", i);
  }

  @Override
  public void  init(final TemporaryVariables tempVars) {


    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    // tmp lives in the TempVars object passed in and holds only the most recent store, so it
    // reflects i only right after this call.
    vars__.tmp.access().store(i.access().load());
  }

  @Override
  public void  decode(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;

    // Runs the opposite direction from init: tmp must already hold the decoded index, which is
    // written into i.
    i.access().store(vars__.tmp.access().load());
  }

  @Override
  public String syntax(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    // init must run before the load below, or tmp would hold whatever was stored last. For
    // example, i = 5 yields "$5".
    init(vars__);

    return String.format("$%d", vars__.tmp.access().load().bigIntegerValue());
  }

  @Override
  public String image(final TemporaryVariables tempVars) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) tempVars;
    // Refreshes tmp from i before reading it, for the same reason as in syntax.
    init(vars__);

    return String.format("%s", vars__.tmp.access().load().toString());
  }

  @Override
  public void  action(final ProcessingElement procElem ,final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem; final TempVars vars__ = (TempVars) tempVars;

  }

  @Override
  public Location access(final ProcessingElement procElem , final TemporaryVariables tempVars) {
    final PE pe__ = (PE) procElem; final TempVars vars__ = (TempVars) tempVars;

    // Reads the index from i itself, not from tmp, and returns that GPR location. procElem must be
    // a PE, or the cast above throws.
    return annotate(pe__.GPR.access(i.access().load()), vars__);
  }
}
