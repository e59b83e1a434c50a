/*
 * Computes the single-step bit to restore on an exception return described by spsr and leaves it
 * in debugExceptionReturnSSValue. action runs helper operations one after another. Each helper
 * writes its result into a shared TempVars field that is read right after the call, so the call
 * order is part of the logic. The bit stays 0 unless MDSCR_EL1_SS is 1, stepping is off at the
 * source level, stepping is on at the destination level, and the debug target level is not
 * AArch32; in that case spsr bit 21 is copied.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Execution;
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

public final class DebugExceptionReturnSS extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "DebugExceptionReturnSS",
          DebugExceptionReturnSS.class, null);
      addArgument("spsr", TypeDefs.WORD);
    }

    @Override
    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      // The argument is looked up by the name Info declared and cast to Immediate, so a primitive
      // of any other kind fails with ClassCastException.
      final Immediate spsr =
          (Immediate) getArgument("spsr", args);

      return new DebugExceptionReturnSS(spsr);
    }
  }

  public static final IsaPrimitiveInfoAnd INFO =
      new Info();

  public final Immediate spsr;

  public DebugExceptionReturnSS(final Immediate spsr) {
    modifier = Primitive.Modifier.INTERNAL;
    this.spsr = spsr;

    addArgument("spsr", spsr);
  }

  @Override
  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    PE pe__ = (PE) procElem;
    TempVars vars__ = (TempVars) tempVars;

    new Halted().execute(pe__, vars__);
    new Restarting().execute(pe__, vars__);

    // Requires the processor to be halted, restarting, or at a level other than EL0 (encoding 0 of
    // the two-bit PSTATE_EL).
    Execution.assertion(
        vars__.haltedValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) ||
            vars__.restartingValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) /* Halted() || Restaring() */ ||
            !pe__.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 0)) /* PSTATE.EL != EL0 */,
        "Halted() || Restaring() || PSTATE_EL != EL0"
    );

    // Default result: when MDSCR_EL1_SS is not 1 the block below is skipped and 0 is published.
    vars__.SS_bit.access().store(Data.valueOf(TypeDefs.BIT, 0));

    if (pe__.MDSCR_EL1_SS.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))/*MDSCR_EL1.SS == '1'*/) {
      // Reads restartingValue as Restarting left it at the top of action; while restarting,
      // stepping counts as disabled at the source without running GenerateDebugExceptions.
      if (vars__.restartingValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
        vars__.enabled_at_source.access().store(Data.valueOf(TypeDefs.BIT, 0));
      }
      else {
        new GenerateDebugExceptions().execute(pe__, vars__);
        vars__.enabled_at_source.access().store(vars__.generateDebugExceptionsValue.access().load());
      }

      new IllegalExceptionReturn(spsr).execute(pe__, vars__);

      // On an illegal return the destination stays the current level. Otherwise ELFromSPSR yields
      // three bits: bit 2 flags validity and bits 1..0 give the level, so 0b101 gives ssvalid 1
      // and dest 1.
      if (vars__.illegalExceptionReturnValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))/*IllegalExceptionReturn(spsr)*/) {
        vars__.dest.access().store(pe__.PSTATE_EL.access().load());
      }
      else {
        new ELFromSPSR(spsr).execute(pe__, vars__);
        vars__.ssvalid.access().store(vars__.elFromSPSRValue.access().bitField(2, 2).load());
        vars__.dest.access().store(vars__.elFromSPSRValue.access().bitField(1, 0).load());
        Execution.assertion(vars__.ssvalid.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)), /* assert valid: ss valid*/ "assert valid");
      }


      new IsSecureBelowEL3().execute(pe__, vars__);
      // secure is 1 when IsSecureBelowEL3 gives 1 or dest is EL3: with IsSecureBelowEL3 = 0, dest
      // 2 gives 0 and dest 3 gives 1.
      vars__.secure.access().store((!vars__.isSecureBelowEL3Value.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) &&/* IsSecureBelowEL3()*/
              (!vars__.dest.access().load().equals(Data.valueOf(Type.CARD(2), 3))) /* dest != EL3 */) ?
              Data.valueOf(TypeDefs.BIT, 0) : Data.valueOf(TypeDefs.BIT, 1));

      vars__.mask.access().store(spsr.access().bitField(9, 9).load()/*spsr<9>*/);

      new GenerateDebugExceptionsFrom(new Immediate(vars__.dest.access()),
          new Immediate(vars__.secure.access()),
          new Immediate(vars__.mask.access())
      ).execute(pe__, vars__);
      vars__.enabled_at_dest.access().store(vars__.generateDebugExceptionsFromValue.access().load());

      // DebugTargetFrom runs ELUsingAArch32(EL2) itself and overwrites elUsingAArch32Value, so
      // ELUsingAArch32(ELd) must run after it for the test below to see the target's value.
      new DebugTargetFrom(new Immediate(vars__.secure.access())).execute(pe__, vars__);
      vars__.ELd.access().store(vars__.debugTargetFromValue.access().load());

      new ELUsingAArch32(new Immediate(vars__.ELd.access())).execute(pe__, vars__);

      if (vars__.elUsingAArch32Value.access().load().equals(Data.valueOf(TypeDefs.BIT, 0))/*ELUsingAArch32(ELd)*/ &&/* not using AArch32 at target*/
          vars__.enabled_at_source.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) && /* not enabled at source*/
          vars__.enabled_at_dest.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) /* enabled at dest*/) {
        vars__.SS_bit.access().store(spsr.access().bitField(21, 21).load());
      }
    }

    vars__.debugExceptionReturnSSValue.access().store(vars__.SS_bit.access().load());
  }

  /**
   * init and decode compute nothing; the result depends on processor state and is produced only in
   * action.
   */
  @Override
  public void init(final TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;

  }

  @Override
  public void decode(final TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars) tempVars;
  }
}
