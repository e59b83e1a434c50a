/*
 * Decides whether performance counter n counts events and stores 1 or 0 in vars.countEventsValue.
 * action checks n, then runs Halted, ExternalSecureNoninvasiveDebugEnabled, IsSecure and
 * ProfilingProhibited, which fill shared temporaries. It then combines an enable bit, a
 * prohibition bit and a filter bit, each also kept in temporaries. Counter 31 is handled apart
 * from the numbered counters and takes its enable, filter and some prohibition inputs from
 * different registers.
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

public final class CountEvents extends IsaPrimitive {
  public static final IsaPrimitiveInfoAnd INFO;

  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "CountEvents", CountEvents.class, null);
      addArgument("n", TypeDefs.BYTE);
    }

    public IsaPrimitive create(final Map<String, IsaPrimitive> args) {
      final Immediate n = (Immediate)getArgument("n", args);
      return new CountEvents(n);
    }
  }

  static {
    INFO = new Info();
  }

  public final Immediate n;

  public CountEvents(final Immediate n) {
    this.modifier = Primitive.Modifier.INTERNAL;
    this.n = n;
    addArgument("n", n);
  }

  public void action(final ProcessingElement procElem, final TemporaryVariables tempVars) {
    final PE pe = (PE)procElem;
    final TempVars vars = (TempVars)tempVars;
    // n must be 31 or below the counter count in PMCR_EL0 bits 52..48, which is zero-extended to
    // BYTE for the comparison. For example, with 6 there, n may be 0..5 or 31.
    Execution.assertion(n.access().load().equals(Data.valueOf(TypeDefs.BYTE, 31)) || n.access().load().compareTo(Data.zeroExtend(TypeDefs.BYTE, pe.PMCR_EL0.access().bitField(52, 48).load())) < 0, "n == 31 || n < UInt(PMCR_EL0.N)");
    new Halted().execute(pe, vars);
    // With EL2 present, counters at or above MDCR_EL2_HPMN (other than 31) take their enable from
    // MDCR_EL2_HPME, and the rest take PMCR_EL0 bit 63. Example: with HPMN 4, n=6 uses HPME, while
    // n=2 or n=31 uses bit 63.
    if (pe.HaveEL_EL2.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      vars.E.access().store(((n.access().load().compareTo(Data.zeroExtend(TypeDefs.BYTE, pe.MDCR_EL2_HPMN.access().load())) >= 0) && !n.access().load().equals(Data.valueOf(TypeDefs.BYTE, 31)) ? pe.MDCR_EL2_HPME.access().load() : pe.PMCR_EL0.access().bitField(63, 63).load()));
    } else  {
      vars.E.access().store(pe.PMCR_EL0.access().bitField(63, 63).load());
    }
    // enabled needs both E set and bit n of PMCNTENSET_EL0 set. n indexes the bit directly, so
    // n=31 reads bit 31.
    vars.enabled.access().store((vars.E.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) && pe.PMCNTENSET_EL0.access().bitField(n.access().load(), n.access().load()).load().equals(Data.valueOf(Type.CARD(1), 1))) ? Data.valueOf(TypeDefs.BIT, 1) : Data.valueOf(TypeDefs.BIT, 0));
    // These must run before the reads below, which take
    // externalSecureNoninvasiveDebugEnabledValue, isSecureValue and profilingProhibitedValue from
    // the shared temporaries.
    new ExternalSecureNoninvasiveDebugEnabled().execute(pe, vars);
    new IsSecure().execute(pe, vars);
    new ProfilingProhibited(new Immediate(vars.isSecureValue.access()), new Immediate(pe.PSTATE_EL.access())).execute(pe, vars);
    vars.prohibited.access().store(vars.profilingProhibitedValue.access().load());
    // At EL 2, for counters below HPMN or for counter 31, the earlier result is replaced rather
    // than combined. prohibited becomes 1 only when MDCR_EL2_HPMD is 1 and the debug-enabled value
    // is 0.
    if (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 2)) && (n.access().load().compareTo(Data.zeroExtend(TypeDefs.BYTE, pe.MDCR_EL2_HPMN.access().load())) < 0 || n.access().load().equals(Data.valueOf(TypeDefs.BYTE, 31)))) {
      vars.prohibited.access().store(pe.MDCR_EL2_HPMD.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) && vars.externalSecureNoninvasiveDebugEnabledValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ? Data.valueOf(TypeDefs.BIT, 1) : Data.valueOf(TypeDefs.BIT, 0));
    }
    // For counter 31, a prohibited result is replaced again by PMCR_EL0 bit 58, so that bit can
    // lift the prohibition.
    if (vars.prohibited.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) && n.access().load().equals(Data.valueOf(TypeDefs.BYTE, 31))) {
      vars.prohibited.access().store(pe.PMCR_EL0.access().bitField(58, 58).load());
    }
    // filter is the six-bit field 31..26, so filter bit 5 is register bit 31 and filter bit 0 is
    // register bit 26.
    vars.filter.access().store((n.access().load().equals(Data.valueOf(TypeDefs.BYTE, 31)) ? pe.PMCCFILTR_EL0.access().bitField(31, 26).load() : pe.PMEVTYPER_EL0.access(n.access().load()).bitField(31, 26).load()));
    // ceM and ceH are 0 when EL3 or EL2, respectively, is absent.
    vars.ceM.access().store((pe.HaveEL_EL3.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ? Data.valueOf(TypeDefs.BIT, 0) : vars.filter.access().bitField(5, 5).load().xor(vars.filter.access().bitField(0, 0).load())));
    vars.ceH.access().store((pe.HaveEL_EL2.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ? Data.valueOf(TypeDefs.BIT, 0) : vars.filter.access().bitField(1, 1).load()));
    vars.ceP.access().store(vars.filter.access().bitField(5, 5).load());
    vars.ceU.access().store(vars.filter.access().bitField(4, 4).load());
    // In non-secure state with EL3 present, filter bits 3 and 2 flip ceP and ceU. For example,
    // ceP=1 with filter bit 3 set becomes 0.
    if (vars.isSecureValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) && pe.HaveEL_EL3.access().load().equals(Data.valueOf(TypeDefs.BIT, 1))) {
      vars.ceP.access().store(vars.ceP.access().load().xor(vars.filter.access().bitField(3, 3).load()));
      vars.ceU.access().store(vars.ceU.access().load().xor(vars.filter.access().bitField(2, 2).load()));
    }
    // PSTATE_EL is two bits, so these four branches cover every value. At EL 2 the sense of ceH is
    // inverted, so ceH=1 leaves the event unfiltered.
    if (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 0))) {
      vars.filtered.access().store(vars.ceU.access().load());
    } else if (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 1))) {
      vars.filtered.access().store(vars.ceP.access().load());
    } else if (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 2))) {
      vars.filtered.access().store((vars.ceH.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ? Data.valueOf(TypeDefs.BIT, 1) : Data.valueOf(TypeDefs.BIT, 0)));
    } else if (pe.PSTATE_EL.access().load().equals(Data.valueOf(Type.CARD(2), 3))) {
      vars.filtered.access().store(vars.ceM.access().load());
    }
    // Example: not halted, enabled 1, prohibited 0 and filtered 0 give 1. Any one of these
    // differing gives 0.
    vars.countEventsValue.access().store(vars.haltedValue.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) && vars.enabled.access().load().equals(Data.valueOf(TypeDefs.BIT, 1)) && vars.prohibited.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) && vars.filtered.access().load().equals(Data.valueOf(TypeDefs.BIT, 0)) ? Data.valueOf(TypeDefs.BIT, 1) : Data.valueOf(TypeDefs.BIT, 0));
  }

  @Override
  public void init(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }

  public void decode(final TemporaryVariables tempVars) {
    final PE pe = null;
    final TempVars vars = (TempVars)tempVars;
  }
}
