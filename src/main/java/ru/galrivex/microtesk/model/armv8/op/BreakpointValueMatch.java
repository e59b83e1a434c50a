/*
 * Computes whether one hardware breakpoint matches and leaves 1 or 0 in
 * vars.breakpointValueMatchValue. action first rejects a breakpoint that is out of range or
 * disabled, then reads the type field from the selected DBGBCR_EL1 entry. It rejects unsupported
 * or wrongly linked types, then decodes the type into flags that choose an address, context or
 * VMID compare against the DBGBVR_EL1 entry. Helper operations such as HaveVirtHostExt, ELIsInHost
 * and IsSecure return their results through fields of the same TempVars object, so each one is
 * executed right before its field is read. The nested Info class registers the three argument
 * types and rebuilds the operation from a name-keyed argument map.
 */
package ru.galrivex.microtesk.model.armv8.op;

import java.util.Map;

import ru.galrivex.microtesk.model.Immediate;
import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.translator.nml.ir.primitive.Primitive;

public final class BreakpointValueMatch extends IsaPrimitive {

    /**
     * Breakpoint index: it selects the DBGBCR_EL1 and DBGBVR_EL1 entries and is compared against
     * count fields of ID_AA64DFR0_EL1.
     */
    public final Immediate n;
    /**
     * Address compared, bits 47 to 2 only, against the DBGBVR_EL1 entry when the breakpoint type
     * is an address match.
     */
    public final Immediate vaddress;
    /**
     * One bit: 1 when this breakpoint is evaluated as the target of a link, 0 when it is evaluated
     * directly; the linked checks in action reject mismatched combinations.
     */
    public final Immediate linked_to;

    public BreakpointValueMatch(
        ru.galrivex.microtesk.model.Immediate n,
        ru.galrivex.microtesk.model.Immediate vaddress,
        ru.galrivex.microtesk.model.Immediate linked_to
        ) {
        // The three addArgument names must match the names Info registers, so that create can
        // rebuild the operation from its argument map.
        this.modifier = Primitive.Modifier.INTERNAL;

        this.n = n;
        this.vaddress = vaddress;
        this.linked_to = linked_to;

        addArgument("n", n);
        addArgument("vaddress", vaddress);
        addArgument("linked_to", linked_to);
    }

    public void action(
        ru.galrivex.microtesk.model.ProcessingElement procElem,
        ru.galrivex.microtesk.model.TemporaryVariables tempVars
        ) {
        ru.galrivex.microtesk.model.armv8.PE pe =
          (ru.galrivex.microtesk.model.armv8.PE) procElem;

        ru.galrivex.microtesk.model.armv8.TempVars vars =
          (ru.galrivex.microtesk.model.armv8.TempVars) tempVars;

        // The result starts at 1, and each later check can only clear it until the final
        // assignment recomputes it from the match results.
        vars.breakpointValueMatchValue.access().store((Data.valueOf(TypeDefs.BIT,1)));
        // Clears the result when n exceeds the zero-extended field 51:48 of ID_AA64DFR0_EL1; with
        // that field equal to 5, n from 0 to 5 passes and 6 fails.
        if ((n.access().load().compareTo(Data.zeroExtend(TypeDefs.BYTE,pe.ID_AA64DFR0_EL1.access().bitField(51,48).load())))>0){
            vars.breakpointValueMatchValue.access().store((Data.valueOf(TypeDefs.BIT,0)));
        }
        // A clear bit 63 in the selected DBGBCR_EL1 entry also clears the result.
        if ((pe.DBGBCR_EL1.access(n.access().load()).bitField(63,63).load()).equals(Data.valueOf(TypeDefs.BIT,0))){
            vars.breakpointValueMatchValue.access().store((Data.valueOf(TypeDefs.BIT,0)));
        }
        ;
        if (true) {
            if (!(vars.breakpointValueMatchValue.access().load()).equals(Data.valueOf(TypeDefs.BIT,0))){
                // Breakpoints numbered from field 51:48 minus field 35:32 upward are
                // context-aware; with fields 5 and 1, n of 4 and 5 are context-aware and n below 4
                // is not.
                if ((n.access().load().compareTo(Data.zeroExtend(TypeDefs.BYTE,pe.ID_AA64DFR0_EL1.access().bitField(51,48).load()).subtract(Data.zeroExtend(TypeDefs.BYTE,pe.ID_AA64DFR0_EL1.access().bitField(35,32).load()))))>=0){
                    vars.context_aware.access().store((Data.valueOf(TypeDefs.BIT,1)));
                }else{
                    vars.context_aware.access().store((Data.valueOf(TypeDefs.BIT,0)));
                };
                // The four-bit type from bits 43:40 of the DBGBCR_EL1 entry drives every later
                // decision.
                vars.ltype.access().store((pe.DBGBCR_EL1.access(n.access().load()).bitField(43,40).load()));
                // Writes haveVirtHostExtValue into vars, and the rejection test below reads it, so
                // this call must come first.
                new HaveVirtHostExt().execute(pe, vars);
                // Rejects these types: 0b011x and 0b11xx without the host extension; 0b010x
                // always; any type outside 0b0x0x when not context-aware; any 0b1xxx without EL2.
                if ((((vars.ltype.access().bitField(3,1).load()).equals(Data.valueOf(Type.CARD(3),3))||(vars.ltype.access().bitField(3,2).load()).equals(Data.valueOf(Type.CARD(2),3)))&&(vars.haveVirtHostExtValue.access().load()).equals(Data.valueOf(TypeDefs.BIT,0)))||(vars.ltype.access().bitField(3,1).load()).equals(Data.valueOf(Type.CARD(3),2))||((!(vars.ltype.access().bitField(3,3).load()).equals(Data.valueOf(Type.CARD(1),0))||!(vars.ltype.access().bitField(1,1).load()).equals(Data.valueOf(Type.CARD(1),0)))&&(vars.context_aware.access().load()).equals(Data.valueOf(TypeDefs.BIT,0)))||((vars.ltype.access().bitField(3,3).load()).equals(Data.valueOf(Type.CARD(1),1))&&(pe.HaveEL_EL2.access().load()).equals(Data.valueOf(TypeDefs.BIT,0)))){
                    vars.breakpointValueMatchValue.access().store((Data.valueOf(TypeDefs.BIT,0)));
                }
                ;
                if (!(vars.breakpointValueMatchValue.access().load()).equals(Data.valueOf(TypeDefs.BIT,0))){
                    // Each flag decodes one type pattern: match_addr 0b0x0x, match_vmid 0b10xx,
                    // match_cid 0b001x, match_cid1 0b101x or 0bx11x, match_cid2 0b11xx, and linked
                    // is bit 0; for type 0b1011, match_vmid, match_cid1 and linked are 1 and the
                    // rest are 0.
                    vars.match_addr.access().store((((vars.ltype.access().bitField(3,3).load()).equals(Data.valueOf(Type.CARD(1),0)))&&((vars.ltype.access().bitField(1,1).load()).equals(Data.valueOf(Type.CARD(1),0)))?Data.valueOf(TypeDefs.BIT,1):Data.valueOf(TypeDefs.BIT,0)));
                    vars.match_vmid.access().store(((vars.ltype.access().bitField(3,2).load()).equals(Data.valueOf(Type.CARD(2),2))?Data.valueOf(TypeDefs.BIT,1):Data.valueOf(TypeDefs.BIT,0)));
                    vars.match_cid.access().store(((vars.ltype.access().bitField(3,1).load()).equals(Data.valueOf(Type.CARD(3),1))?Data.valueOf(TypeDefs.BIT,1):Data.valueOf(TypeDefs.BIT,0)));
                    vars.match_cid1.access().store((((vars.ltype.access().bitField(3,1).load()).equals(Data.valueOf(Type.CARD(3),5)))||((vars.ltype.access().bitField(2,1).load()).equals(Data.valueOf(Type.CARD(2),3)))?Data.valueOf(TypeDefs.BIT,1):Data.valueOf(TypeDefs.BIT,0)));
                    vars.match_cid2.access().store(((vars.ltype.access().bitField(3,2).load()).equals(Data.valueOf(Type.CARD(2),3))?Data.valueOf(TypeDefs.BIT,1):Data.valueOf(TypeDefs.BIT,0)));
                    vars.linked.access().store(((vars.ltype.access().bitField(0,0).load()).equals(Data.valueOf(Type.CARD(1),1))?Data.valueOf(TypeDefs.BIT,1):Data.valueOf(TypeDefs.BIT,0)));
                    // An evaluation through a link needs a linked type that is not an address
                    // match; otherwise the result is cleared.
                    if ((((linked_to.access().load()).equals(Data.valueOf(TypeDefs.BIT,1)))&&(((vars.linked.access().load()).equals(Data.valueOf(TypeDefs.BIT,0)))||((vars.match_addr.access().load()).equals(Data.valueOf(TypeDefs.BIT,1)))))){
                        vars.breakpointValueMatchValue.access().store((Data.valueOf(TypeDefs.BIT,0)));
                    };
                    // A direct evaluation rejects linked types that are not address matches, so
                    // those types only take part through a link; a linked address match passes
                    // both checks.
                    if ((((linked_to.access().load()).equals(Data.valueOf(TypeDefs.BIT,0)))&&((vars.linked.access().load()).equals(Data.valueOf(TypeDefs.BIT,1)))&&((vars.match_addr.access().load()).equals(Data.valueOf(TypeDefs.BIT,0))))){
                        vars.breakpointValueMatchValue.access().store((Data.valueOf(TypeDefs.BIT,0)));
                    };
                    if (!(vars.breakpointValueMatchValue.access().load()).equals(Data.valueOf(TypeDefs.BIT,0))){
                        // Only the first set flag among match_addr, match_cid and match_cid1 sets
                        // BVR_match; when none is set, BVR_match keeps an earlier value, which the
                        // final result ignores because bvr_match_valid is then 0.
                        if (((vars.match_addr.access().load()).equals(Data.valueOf(TypeDefs.BIT,1)))){
                            // Bits 1:0 are left out of the compare, so addresses 0x1000 and 0x1003
                            // both match a DBGBVR_EL1 value of 0x1000.
                            vars.BVR_match.access().store(((vaddress.access().bitField(47,2).load()).equals((pe.DBGBVR_EL1.access(n.access().load()).bitField(47,2).load()))?Data.valueOf(TypeDefs.BIT,1):Data.valueOf(TypeDefs.BIT,0)));
                        }else if(((vars.match_cid.access().load()).equals(Data.valueOf(TypeDefs.BIT,1)))){
                            // ELIsInHost for the current exception level sets elIsInHostValue,
                            // which chooses whether CONTEXTIDR_EL2 or CONTEXTIDR_EL1 is compared.
                            new ELIsInHost(new Immediate(pe.PSTATE_EL.access())).execute(pe, vars);
                            if (((vars.elIsInHostValue.access().load()).equals(Data.valueOf(TypeDefs.BIT,1)))){
                                vars.BVR_match.access().store(((pe.CONTEXTIDR_EL2.access().bitField(31,0).load()).equals((pe.DBGBVR_EL1.access(n.access().load()).bitField(31,0).load()))?Data.valueOf(TypeDefs.BIT,1):Data.valueOf(TypeDefs.BIT,0)));
                            }else{
                                // Outside the host, a match needs PSTATE_EL to be 0 or 1 as well
                                // as equal low 32 bits in CONTEXTIDR_EL1 and the DBGBVR_EL1 entry.
                                vars.BVR_match.access().store((((!((pe.PSTATE_EL.access().load()).equals(Data.valueOf(Type.CARD(2),0))))&&(!((pe.PSTATE_EL.access().load()).equals(Data.valueOf(Type.CARD(2),1)))))||(!((pe.CONTEXTIDR_EL1.access().bitField(31,0).load()).equals((pe.DBGBVR_EL1.access(n.access().load()).bitField(31,0).load()))))?Data.valueOf(TypeDefs.BIT,0):Data.valueOf(TypeDefs.BIT,1)));
                            };
                        }else if(((vars.match_cid1.access().load()).equals(Data.valueOf(TypeDefs.BIT,1)))){
                            new ELIsInHost(new Immediate(pe.PSTATE_EL.access())).execute(pe, vars);
                            // Unlike match_cid, this type never matches in the host: it needs EL 0
                            // or 1, elIsInHostValue 0 and equal CONTEXTIDR_EL1 bits.
                            vars.BVR_match.access().store((((!((pe.PSTATE_EL.access().load()).equals(Data.valueOf(Type.CARD(2),0))))&&(!((pe.PSTATE_EL.access().load()).equals(Data.valueOf(Type.CARD(2),1)))))||((!((vars.elIsInHostValue.access().load()).equals(Data.valueOf(TypeDefs.BIT,0))))||(((!((pe.CONTEXTIDR_EL1.access().bitField(31,0).load()).equals((pe.DBGBVR_EL1.access(n.access().load()).bitField(31,0).load())))))))?Data.valueOf(TypeDefs.BIT,0):Data.valueOf(TypeDefs.BIT,1)));
                        }
                        ;
                        if (((vars.match_vmid.access().load()).equals(Data.valueOf(TypeDefs.BIT,1)))){
                            // With VTCR_EL2_VS clear, only 8-bit VMIDs are compared, both
                            // zero-extended to 16 bits from VTTBR_EL2_VMID bits 7:0 and DBGBVR_EL1
                            // bits 39:32; otherwise VTTBR_EL2_VMID as loaded is compared with
                            // DBGBVR_EL1 bits 47:32.
                            if (((pe.VTCR_EL2_VS.access().load()).equals(Data.valueOf(TypeDefs.BIT,0)))){
                                vars.vmid.access().store(Data.zeroExtend(TypeDefs.HWORD,(pe.VTTBR_EL2_VMID.access().bitField(7,0).load())));
                                vars.bvr_vmid.access().store(Data.zeroExtend(TypeDefs.HWORD,(pe.DBGBVR_EL1.access(n.access().load()).bitField(39,32).load())));
                            }else{
                                vars.vmid.access().store(pe.VTTBR_EL2_VMID.access().load());
                                vars.bvr_vmid.access().store((pe.DBGBVR_EL1.access(n.access().load()).bitField(47,32).load()));
                            };
                            // IsSecure and ELIsInHost write isSecureValue and elIsInHostValue, and
                            // the compare on the next line reads both.
                            new IsSecure().execute(pe, vars);
                            new ELIsInHost(new Immediate(pe.PSTATE_EL.access())).execute(pe, vars);
                            vars.BXVR_match.access().store(((((pe.HaveEL_EL2.access().load()).equals(Data.valueOf(TypeDefs.BIT,1)))&&((vars.isSecureValue.access().load()).equals(Data.valueOf(TypeDefs.BIT,0)))&&(((pe.PSTATE_EL.access().load()).equals(Data.valueOf(Type.CARD(2),0)))||((pe.PSTATE_EL.access().load()).equals(Data.valueOf(Type.CARD(2),1)))))&&((vars.elIsInHostValue.access().load()).equals(Data.valueOf(TypeDefs.BIT,0)))&&((vars.vmid.access().load()).equals((vars.bvr_vmid.access().load())))?Data.valueOf(TypeDefs.BIT,1):Data.valueOf(TypeDefs.BIT,0)));
                        }else if(((vars.match_cid2.access().load()).equals(Data.valueOf(TypeDefs.BIT,1)))){
                            // Both calls refresh the vars fields the compare below reads; that
                            // compare matches the upper 32 bits of the DBGBVR_EL1 entry against
                            // CONTEXTIDR_EL2.
                            new IsSecure().execute(pe, vars);
                            new HaveVirtHostExt().execute(pe, vars);
                            vars.BXVR_match.access().store((((vars.isSecureValue.access().load()).equals(Data.valueOf(TypeDefs.BIT,0)))&&((vars.haveVirtHostExtValue.access().load()).equals(Data.valueOf(TypeDefs.BIT,1)))&&((pe.DBGBVR_EL1.access(n.access().load()).bitField(63,32).load()).equals((pe.CONTEXTIDR_EL2.access().bitField(31,0).load())))?Data.valueOf(TypeDefs.BIT,1):Data.valueOf(TypeDefs.BIT,0)));
                        }
                        ;
                        // A valid flag is 1 when some type flag requested that kind of compare.
                        vars.bvr_match_valid.access().store((((!((vars.match_addr.access().load()).equals(Data.valueOf(TypeDefs.BIT,1))))&&(!((vars.match_cid.access().load()).equals(Data.valueOf(TypeDefs.BIT,1))))&&(!((vars.match_cid1.access().load()).equals(Data.valueOf(TypeDefs.BIT,1)))))?Data.valueOf(TypeDefs.BIT,0):Data.valueOf(TypeDefs.BIT,1)));
                        vars.bxvr_match_valid.access().store((((!((vars.match_vmid.access().load()).equals(Data.valueOf(TypeDefs.BIT,1))))&&(!((vars.match_cid2.access().load()).equals(Data.valueOf(TypeDefs.BIT,1)))))?Data.valueOf(TypeDefs.BIT,0):Data.valueOf(TypeDefs.BIT,1)));
                        // Each kind of compare passes when it was not requested or when it
                        // matched; for type 0b1011 with BXVR_match 1 and BVR_match 0, the result
                        // is 0.
                        vars.breakpointValueMatchValue.access().store((Data.valueOf(TypeDefs.BIT,(((vars.bxvr_match_valid.access().load()).equals(Data.valueOf(TypeDefs.BIT,0)))||((vars.BXVR_match.access().load()).equals(Data.valueOf(TypeDefs.BIT,1))))&&(((vars.bvr_match_valid.access().load()).equals(Data.valueOf(TypeDefs.BIT,0)))||((vars.BVR_match.access().load()).equals(Data.valueOf(TypeDefs.BIT,1)))))));
                    };
                };
            };
        };
    }

    /**
     * Does nothing beyond casting tempVars, which fails if the object is not the ARMv8 TempVars
     * class.
     */
    public void init(ru.galrivex.microtesk.model.TemporaryVariables tempVars) {
        ru.galrivex.microtesk.model.armv8.PE pe = null;
        ru.galrivex.microtesk.model.armv8.TempVars vars =
          (ru.galrivex.microtesk.model.armv8.TempVars) tempVars;

    }

    /**
     * Like init, does nothing beyond the cast.
     */
    public void decode(ru.galrivex.microtesk.model.TemporaryVariables tempVars) {
        ru.galrivex.microtesk.model.armv8.PE pe = null;
        ru.galrivex.microtesk.model.armv8.TempVars vars =
          (ru.galrivex.microtesk.model.armv8.TempVars) tempVars;

    }

    /**
     * Shared descriptor through which this operation is described and instantiated by name.
     */
    public static final IsaPrimitiveInfoAnd INFO = new Info();

    private static final class Info extends IsaPrimitiveInfoAnd {
        Info() {
            super(IsaPrimitiveKind.OP, "BreakpointValueMatch", BreakpointValueMatch.class, null);

            // Argument types: n is a byte, vaddress a doubleword and linked_to a single bit.
            addArgument("n", TypeDefs.BYTE);
            addArgument("vaddress", TypeDefs.DWORD);
            addArgument("linked_to", TypeDefs.BIT);
        }

        public IsaPrimitive create(Map<String, IsaPrimitive> args) {
            // Each argument is looked up by its registered name and cast to Immediate, so a
            // non-Immediate entry fails with ClassCastException.
            Immediate n = (Immediate) getArgument("n", args);
            Immediate vaddress = (Immediate) getArgument("vaddress", args);
            Immediate linked_to = (Immediate) getArgument("linked_to", args);


            return new BreakpointValueMatch(
                n,
                vaddress,
                linked_to);
        }
    }
}
