/*
 * Updates FAR state in two steps. First it runs S1TranslationRegime. It then passes the value that
 * call leaves in the shared TempVars field s1TranslationRegimeValue to set_FAR, together with its
 * own new_FAR argument. Info declares the single DWORD argument and rebuilds the primitive from a
 * name-keyed argument map, and the constructor marks it INTERNAL.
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
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class set_FAR1 extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "set_FAR1", set_FAR1.class, null);
      addArgument("new_FAR", TypeDefs.DWORD);
    }

    @Override
    public IsaPrimitive create(java.util.Map<String, IsaPrimitive> args) {
      // Looks up new_FAR by the name registered in the Info constructor and casts it; an entry
      // that is not an Immediate fails here with ClassCastException.
      final Immediate new_FAR = (Immediate) getArgument("new_FAR", args);
      return new set_FAR1(new_FAR);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final Immediate new_FAR;

  public set_FAR1(final Immediate new_FAR) {
    this.modifier = Primitive.Modifier.INTERNAL;

    this.new_FAR = new_FAR;
    addArgument("new_FAR", new_FAR);
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE) procElem;
    final TempVars vars = (TempVars) tempVars;

    // Has to come first, because the next line reads s1TranslationRegimeValue and so sees whatever
    // this call leaves there instead of a value left by an earlier operation.
    new S1TranslationRegime().execute(pe, vars);
    new set_FAR(new Immediate(vars.s1TranslationRegimeValue.access()), new_FAR).execute(pe, vars);
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;

  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars) tempVars;
  }
}
