/*
 * Defines the fixed set of scratch variables that the ARMv8 model uses and registers them with the
 * TemporaryVariables base class. Each public final field is built by Memory.def with
 * Memory.Kind.VAR, a name string equal to the field name, a data type taken from TypeDefs or from
 * Type.CARD, and a final argument of 1. The private constructor passes each of the 229 fields to
 * addVariable, once and in declaration order, so an instance finishes construction with all of
 * them registered. Instances come only from the factory that newFactory returns, and each create
 * call builds a new TempVars, which runs every Memory.def call again for that instance.
 */
package ru.galrivex.microtesk.model.armv8;

import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.memory.Memory;

/**
 * The class is final and its only constructor is private, so the nested factory is the only code
 * that can create an instance and no subclass can add to or skip the registrations. Adding a
 * variable takes two edits that must be kept in step: a field declared here and a matching
 * addVariable call in the constructor, which is the only place this code registers anything.
 */
public final class TempVars extends TemporaryVariables {
	/**
	 * The width is passed straight to Type.CARD here (21), while most other fields use a named
	 * type from TypeDefs. Every declaration passes a name string equal to its field name, and a
	 * new field should do the same so the two never drift apart.
	 */
	public final Memory label_tmp = Memory.def( Memory.Kind.VAR, "label_tmp", Type.CARD( 21 ), 1 );
	/**
	 * reg_fp_number uses TypeDefs.INDEX, the same type as rd_number, rn_number, rm_number and
	 * ra_index, so a value moved between these register-number fields stays within one declared
	 * type.
	 */
	public final Memory reg_fp_number = Memory.def( Memory.Kind.VAR, "reg_fp_number", TypeDefs.INDEX, 1 );
	/**
	 * The five fields from haveELValue to elIsInHostValue are all TypeDefs.BIT, unlike the two
	 * fields after them, which hold DWORD values.
	 */
	public final Memory haveELValue = Memory.def( Memory.Kind.VAR, "haveELValue", TypeDefs.BIT, 1 );
	public final Memory isSecureBelowEL3Value = Memory.def( Memory.Kind.VAR, "isSecureBelowEL3Value", TypeDefs.BIT, 1 );
	public final Memory isSecureValue = Memory.def( Memory.Kind.VAR, "isSecureValue", TypeDefs.BIT, 1 );
	public final Memory haveVirtHostExtValue = Memory.def( Memory.Kind.VAR, "haveVirtHostExtValue", TypeDefs.BIT, 1 );
	public final Memory elIsInHostValue = Memory.def( Memory.Kind.VAR, "elIsInHostValue", TypeDefs.BIT, 1 );
	public final Memory CNTKCTLValue = Memory.def( Memory.Kind.VAR, "CNTKCTLValue", TypeDefs.DWORD, 1 );
	public final Memory CPACRValue = Memory.def( Memory.Kind.VAR, "CPACRValue", TypeDefs.DWORD, 1 );
	public final Memory c = Memory.def( Memory.Kind.VAR, "c", TypeDefs.Constraint, 1 );
	/**
	 * The current_ fields do not share one type: current_SCTLR is TypeDefs.SCTLRx, current_SPSR
	 * and current_WSP are WORD, and the others in the run (current_ELR, current_ESR, current_FAR,
	 * current_MAIR, current_VBAR, current_SP) are DWORD.
	 */
	public final Memory current_ELR = Memory.def( Memory.Kind.VAR, "current_ELR", TypeDefs.DWORD, 1 );
	/**
	 * s1TranslationRegimeValue is CARD(2), the same width given to el, min_EL, ELd, handle_el,
	 * at_EL, dest, ill_target, gde_target, ss_target, debugTargetValue and debugTargetFromValue.
	 */
	public final Memory s1TranslationRegimeValue = Memory.def( Memory.Kind.VAR, "s1TranslationRegimeValue", Type.CARD( 2 ), 1 );
	public final Memory current_ESR = Memory.def( Memory.Kind.VAR, "current_ESR", TypeDefs.DWORD, 1 );
	public final Memory current_FAR = Memory.def( Memory.Kind.VAR, "current_FAR", TypeDefs.DWORD, 1 );
	public final Memory current_MAIR = Memory.def( Memory.Kind.VAR, "current_MAIR", TypeDefs.DWORD, 1 );
	public final Memory current_SCTLR = Memory.def( Memory.Kind.VAR, "current_SCTLR", TypeDefs.SCTLRx, 1 );
	public final Memory current_VBAR = Memory.def( Memory.Kind.VAR, "current_VBAR", TypeDefs.DWORD, 1 );
	public final Memory current_SPSR = Memory.def( Memory.Kind.VAR, "current_SPSR", TypeDefs.WORD, 1 );
	public final Memory current_SP = Memory.def( Memory.Kind.VAR, "current_SP", TypeDefs.DWORD, 1 );
	public final Memory current_WSP = Memory.def( Memory.Kind.VAR, "current_WSP", TypeDefs.WORD, 1 );
	/**
	 * sysValue is DWORD, while the operand fields that follow are narrow: low_op0 is a single BIT,
	 * and sys_op0, sys_op1, sys_crn, sys_crm and sys_op2 use CARD widths 2, 3, 4, 4 and 3, which
	 * add up to 16.
	 */
	public final Memory sysValue = Memory.def( Memory.Kind.VAR, "sysValue", TypeDefs.DWORD, 1 );
	public final Memory low_op0 = Memory.def( Memory.Kind.VAR, "low_op0", TypeDefs.BIT, 1 );
	public final Memory sys_op0 = Memory.def( Memory.Kind.VAR, "sys_op0", Type.CARD( 2 ), 1 );
	public final Memory sys_op1 = Memory.def( Memory.Kind.VAR, "sys_op1", Type.CARD( 3 ), 1 );
	public final Memory sys_crn = Memory.def( Memory.Kind.VAR, "sys_crn", Type.CARD( 4 ), 1 );
	public final Memory sys_crm = Memory.def( Memory.Kind.VAR, "sys_crm", Type.CARD( 4 ), 1 );
	public final Memory sys_op2 = Memory.def( Memory.Kind.VAR, "sys_op2", Type.CARD( 3 ), 1 );
	public final Memory cond_holds = Memory.def( Memory.Kind.VAR, "cond_holds", TypeDefs.BIT, 1 );
	/**
	 * mod_number is CARD(4), the same width given to sys_crn, sys_crm and CRm_58.
	 */
	public final Memory mod_number = Memory.def( Memory.Kind.VAR, "mod_number", Type.CARD( 4 ), 1 );
	/**
	 * The temp_ fields give one scratch variable each for WORD, QWORD, BYTE and BIT, and two for
	 * DWORD (temp_dword and temp_dword2), so code that needs two DWORD scratch values at once can
	 * use both without overwriting either.
	 */
	public final Memory temp_word = Memory.def( Memory.Kind.VAR, "temp_word", TypeDefs.WORD, 1 );
	public final Memory temp_dword = Memory.def( Memory.Kind.VAR, "temp_dword", TypeDefs.DWORD, 1 );
	public final Memory temp_dword2 = Memory.def( Memory.Kind.VAR, "temp_dword2", TypeDefs.DWORD, 1 );
	public final Memory temp_qword = Memory.def( Memory.Kind.VAR, "temp_qword", TypeDefs.QWORD, 1 );
	public final Memory temp_byte = Memory.def( Memory.Kind.VAR, "temp_byte", TypeDefs.BYTE, 1 );
	public final Memory temp_bit = Memory.def( Memory.Kind.VAR, "temp_bit", TypeDefs.BIT, 1 );
	public final Memory rd_number = Memory.def( Memory.Kind.VAR, "rd_number", TypeDefs.INDEX, 1 );
	public final Memory rn_number = Memory.def( Memory.Kind.VAR, "rn_number", TypeDefs.INDEX, 1 );
	public final Memory rm_number = Memory.def( Memory.Kind.VAR, "rm_number", TypeDefs.INDEX, 1 );
	/**
	 * addValue (DWORD) and add32Value (WORD) are paired with sum_with_carry at CARD(65) and
	 * sum_with_carry_32 at CARD(33); each carry field's width is one above 64 or 32. Changing
	 * either width means checking both members of the pair.
	 */
	public final Memory addValue = Memory.def( Memory.Kind.VAR, "addValue", TypeDefs.DWORD, 1 );
	/**
	 * addNZCVValue is CARD(4), separate from addValue, so the DWORD result and the four-wide flag
	 * value are held in different variables.
	 */
	public final Memory addNZCVValue = Memory.def( Memory.Kind.VAR, "addNZCVValue", Type.CARD( 4 ), 1 );
	public final Memory sum_with_carry = Memory.def( Memory.Kind.VAR, "sum_with_carry", Type.CARD( 65 ), 1 );
	public final Memory add32Value = Memory.def( Memory.Kind.VAR, "add32Value", TypeDefs.WORD, 1 );
	public final Memory sum_with_carry_32 = Memory.def( Memory.Kind.VAR, "sum_with_carry_32", Type.CARD( 33 ), 1 );
	/**
	 * used_y and used_y_32 repeat the DWORD and WORD split of the add fields, with the _32 name
	 * marking the WORD one.
	 */
	public final Memory used_y = Memory.def( Memory.Kind.VAR, "used_y", TypeDefs.DWORD, 1 );
	public final Memory used_y_32 = Memory.def( Memory.Kind.VAR, "used_y_32", TypeDefs.WORD, 1 );
	public final Memory extendRegValue = Memory.def( Memory.Kind.VAR, "extendRegValue", TypeDefs.DWORD, 1 );
	public final Memory bigEndianValue = Memory.def( Memory.Kind.VAR, "bigEndianValue", TypeDefs.BIT, 1 );
	public final Memory alignedValue = Memory.def( Memory.Kind.VAR, "alignedValue", TypeDefs.DWORD, 1 );
	/**
	 * highestELUsingAArch32Value and elUsingAArch32Value are both BIT, like most of the
	 * Value-suffixed fields that hold a yes or no result.
	 */
	public final Memory highestELUsingAArch32Value = Memory.def( Memory.Kind.VAR, "highestELUsingAArch32Value", TypeDefs.BIT, 1 );
	public final Memory elUsingAArch32Value = Memory.def( Memory.Kind.VAR, "elUsingAArch32Value", TypeDefs.BIT, 1 );
	public final Memory target_ = Memory.def( Memory.Kind.VAR, "target_", TypeDefs.DWORD, 1 );
	public final Memory getPSRFromPSTATEValue = Memory.def( Memory.Kind.VAR, "getPSRFromPSTATEValue", TypeDefs.WORD, 1 );
	/**
	 * exceptionSyndromeValue shares TypeDefs.ExceptionRecord with exception_to_raise and
	 * abortSyndromeValue, so a record built in one of them can be given to another of the same
	 * type.
	 */
	public final Memory exceptionSyndromeValue = Memory.def( Memory.Kind.VAR, "exceptionSyndromeValue", TypeDefs.ExceptionRecord, 1 );
	public final Memory from_32 = Memory.def( Memory.Kind.VAR, "from_32", TypeDefs.BIT, 1 );
	/**
	 * ec and exceptionClassValue are both declared as WORD.
	 */
	public final Memory ec = Memory.def( Memory.Kind.VAR, "ec", TypeDefs.WORD, 1 );
	public final Memory exceptionClassValue = Memory.def( Memory.Kind.VAR, "exceptionClassValue", TypeDefs.WORD, 1 );
	public final Memory haltedValue = Memory.def( Memory.Kind.VAR, "haltedValue", TypeDefs.BIT, 1 );
	public final Memory major = Memory.def( Memory.Kind.VAR, "major", TypeDefs.BYTE, 1 );
	/**
	 * checkCP15InstrCoarseTraps has no Value suffix but, like the flags around it, is a single
	 * BIT.
	 */
	public final Memory checkCP15InstrCoarseTraps = Memory.def( Memory.Kind.VAR, "checkCP15InstrCoarseTraps", TypeDefs.BIT, 1 );
	public final Memory route_to_el2 = Memory.def( Memory.Kind.VAR, "route_to_el2", TypeDefs.BIT, 1 );
	public final Memory route_to_el3 = Memory.def( Memory.Kind.VAR, "route_to_el3", TypeDefs.BIT, 1 );
	/**
	 * preferred_exception_return and vect_offset are DWORD, the same type as current_VBAR and
	 * local_new_pc.
	 */
	public final Memory preferred_exception_return = Memory.def( Memory.Kind.VAR, "preferred_exception_return", TypeDefs.DWORD, 1 );
	public final Memory vect_offset = Memory.def( Memory.Kind.VAR, "vect_offset", TypeDefs.DWORD, 1 );
	public final Memory exception_to_raise = Memory.def( Memory.Kind.VAR, "exception_to_raise", TypeDefs.ExceptionRecord, 1 );
	/**
	 * The three register-trap results (ID_checkSystemRegisterTrapsValue,
	 * checkSystemRegisterTrapsValue and checkAdvSIMDFPSystemRegisterTrapsValue) are CARD(3), while
	 * ID_checkSystemAccessValue and checkUnallocatedSystemAccessValue are single BITs. A result
	 * stored in these fields must fit those widths.
	 */
	public final Memory ID_checkSystemRegisterTrapsValue = Memory.def( Memory.Kind.VAR, "ID_checkSystemRegisterTrapsValue", Type.CARD( 3 ), 1 );
	public final Memory ID_checkSystemAccessValue = Memory.def( Memory.Kind.VAR, "ID_checkSystemAccessValue", TypeDefs.BIT, 1 );
	public final Memory checkSystemRegisterTrapsValue = Memory.def( Memory.Kind.VAR, "checkSystemRegisterTrapsValue", Type.CARD( 3 ), 1 );
	public final Memory checkUnallocatedSystemAccessValue = Memory.def( Memory.Kind.VAR, "checkUnallocatedSystemAccessValue", TypeDefs.BIT, 1 );
	public final Memory checkAdvSIMDFPSystemRegisterTrapsValue = Memory.def( Memory.Kind.VAR, "checkAdvSIMDFPSystemRegisterTrapsValue", Type.CARD( 3 ), 1 );
	public final Memory unallocated = Memory.def( Memory.Kind.VAR, "unallocated", TypeDefs.BIT, 1 );
	public final Memory need_secure = Memory.def( Memory.Kind.VAR, "need_secure", TypeDefs.BIT, 1 );
	/**
	 * min_EL is CARD(2), whereas elFromSPSRValue further down is CARD(3), so those two are not the
	 * same width even though both hold EL-related values.
	 */
	public final Memory min_EL = Memory.def( Memory.Kind.VAR, "min_EL", Type.CARD( 2 ), 1 );
	public final Memory breakpointValueMatchValue = Memory.def( Memory.Kind.VAR, "breakpointValueMatchValue", TypeDefs.BIT, 1 );
	public final Memory linked = Memory.def( Memory.Kind.VAR, "linked", TypeDefs.BIT, 1 );
	public final Memory context_aware = Memory.def( Memory.Kind.VAR, "context_aware", TypeDefs.BIT, 1 );
	/**
	 * ltype is the only field declared with TypeDefs.NIBBLE.
	 */
	public final Memory ltype = Memory.def( Memory.Kind.VAR, "ltype", TypeDefs.NIBBLE, 1 );
	public final Memory match_addr = Memory.def( Memory.Kind.VAR, "match_addr", TypeDefs.BIT, 1 );
	public final Memory match_vmid = Memory.def( Memory.Kind.VAR, "match_vmid", TypeDefs.BIT, 1 );
	public final Memory match_cid = Memory.def( Memory.Kind.VAR, "match_cid", TypeDefs.BIT, 1 );
	public final Memory match_cid1 = Memory.def( Memory.Kind.VAR, "match_cid1", TypeDefs.BIT, 1 );
	public final Memory match_cid2 = Memory.def( Memory.Kind.VAR, "match_cid2", TypeDefs.BIT, 1 );
	/**
	 * vmid and bvr_vmid are HWORD, the same type as the four hwdata fields at the end of the list.
	 */
	public final Memory vmid = Memory.def( Memory.Kind.VAR, "vmid", TypeDefs.HWORD, 1 );
	public final Memory bvr_vmid = Memory.def( Memory.Kind.VAR, "bvr_vmid", TypeDefs.HWORD, 1 );
	/**
	 * BVR_match, BXVR_match and their _valid flags are separate BIT fields, so a match result and
	 * its validity flag can each be set on their own.
	 */
	public final Memory BVR_match = Memory.def( Memory.Kind.VAR, "BVR_match", TypeDefs.BIT, 1 );
	public final Memory BXVR_match = Memory.def( Memory.Kind.VAR, "BXVR_match", TypeDefs.BIT, 1 );
	public final Memory bvr_match_valid = Memory.def( Memory.Kind.VAR, "bvr_match_valid", TypeDefs.BIT, 1 );
	public final Memory bxvr_match_valid = Memory.def( Memory.Kind.VAR, "bxvr_match_valid", TypeDefs.BIT, 1 );
	/**
	 * The external debug and profiling results from here through countEventsValue are all single
	 * BITs.
	 */
	public final Memory externalInvasiveDebugEnabledValue = Memory.def( Memory.Kind.VAR, "externalInvasiveDebugEnabledValue", TypeDefs.BIT, 1 );
	public final Memory externalNoninvasiveDebugEnabledValue = Memory.def( Memory.Kind.VAR, "externalNoninvasiveDebugEnabledValue", TypeDefs.BIT, 1 );
	public final Memory externalSecureNoninvasiveDebugEnabledValue = Memory.def( Memory.Kind.VAR, "externalSecureNoninvasiveDebugEnabledValue", TypeDefs.BIT, 1 );
	public final Memory externalNoninvasiveDebugAllowedValue = Memory.def( Memory.Kind.VAR, "externalNoninvasiveDebugAllowedValue", TypeDefs.BIT, 1 );
	public final Memory profilingProhibitedValue = Memory.def( Memory.Kind.VAR, "profilingProhibitedValue", TypeDefs.BIT, 1 );
	public final Memory countEventsValue = Memory.def( Memory.Kind.VAR, "countEventsValue", TypeDefs.BIT, 1 );
	public final Memory E = Memory.def( Memory.Kind.VAR, "E", TypeDefs.BIT, 1 );
	public final Memory enabled = Memory.def( Memory.Kind.VAR, "enabled", TypeDefs.BIT, 1 );
	public final Memory prohibited = Memory.def( Memory.Kind.VAR, "prohibited", TypeDefs.BIT, 1 );
	/**
	 * filter is CARD(6), while the ceM, ceH, ceP and ceU fields after it are single BITs.
	 */
	public final Memory filter = Memory.def( Memory.Kind.VAR, "filter", Type.CARD( 6 ), 1 );
	public final Memory ceM = Memory.def( Memory.Kind.VAR, "ceM", TypeDefs.BIT, 1 );
	public final Memory ceH = Memory.def( Memory.Kind.VAR, "ceH", TypeDefs.BIT, 1 );
	public final Memory ceP = Memory.def( Memory.Kind.VAR, "ceP", TypeDefs.BIT, 1 );
	public final Memory ceU = Memory.def( Memory.Kind.VAR, "ceU", TypeDefs.BIT, 1 );
	public final Memory filtered = Memory.def( Memory.Kind.VAR, "filtered", TypeDefs.BIT, 1 );
	/**
	 * pc_sample is the only field of type TypeDefs.PCSample; edpcsrloValue beside it is WORD.
	 */
	public final Memory pc_sample = Memory.def( Memory.Kind.VAR, "pc_sample", TypeDefs.PCSample, 1 );
	public final Memory edpcsrloValue = Memory.def( Memory.Kind.VAR, "edpcsrloValue", TypeDefs.WORD, 1 );
	public final Memory update = Memory.def( Memory.Kind.VAR, "update", TypeDefs.BIT, 1 );
	/**
	 * faultRecordValue and alignmentFaultValue both use TypeDefs.FaultRecord. The encodeLDFSCValue
	 * and faultSyndromeValue results are kept apart at CARD(6) and CARD(25).
	 */
	public final Memory faultRecordValue = Memory.def( Memory.Kind.VAR, "faultRecordValue", TypeDefs.FaultRecord, 1 );
	public final Memory alignmentFaultValue = Memory.def( Memory.Kind.VAR, "alignmentFaultValue", TypeDefs.FaultRecord, 1 );
	public final Memory encodeLDFSCValue = Memory.def( Memory.Kind.VAR, "encodeLDFSCValue", Type.CARD( 6 ), 1 );
	public final Memory isExternalAbortValue = Memory.def( Memory.Kind.VAR, "isExternalAbortValue", TypeDefs.BIT, 1 );
	public final Memory faultSyndromeValue = Memory.def( Memory.Kind.VAR, "faultSyndromeValue", Type.CARD( 25 ), 1 );
	public final Memory ipaValidValue = Memory.def( Memory.Kind.VAR, "ipaValidValue", TypeDefs.BIT, 1 );
	public final Memory d_side = Memory.def( Memory.Kind.VAR, "d_side", TypeDefs.BIT, 1 );
	public final Memory abortSyndromeValue = Memory.def( Memory.Kind.VAR, "abortSyndromeValue", TypeDefs.ExceptionRecord, 1 );
	/**
	 * stack_align_check, checkAlignmentValue and checkTmp are BITs, so they hold only a single-bit
	 * result.
	 */
	public final Memory stack_align_check = Memory.def( Memory.Kind.VAR, "stack_align_check", TypeDefs.BIT, 1 );
	public final Memory A = Memory.def( Memory.Kind.VAR, "A", TypeDefs.BIT, 1 );
	public final Memory checkAlignmentValue = Memory.def( Memory.Kind.VAR, "checkAlignmentValue", TypeDefs.BIT, 1 );
	public final Memory checkTmp = Memory.def( Memory.Kind.VAR, "checkTmp", TypeDefs.BIT, 1 );
	/**
	 * memLoadSingleValue, memLoadValue, shifted_addr, wdata and rv are DWORD.
	 */
	public final Memory memLoadSingleValue = Memory.def( Memory.Kind.VAR, "memLoadSingleValue", TypeDefs.DWORD, 1 );
	public final Memory memLoadValue = Memory.def( Memory.Kind.VAR, "memLoadValue", TypeDefs.DWORD, 1 );
	public final Memory shifted_addr = Memory.def( Memory.Kind.VAR, "shifted_addr", TypeDefs.DWORD, 1 );
	public final Memory atomic = Memory.def( Memory.Kind.VAR, "atomic", TypeDefs.BIT, 1 );
	/**
	 * mask_dword is CARD(65) and mask_qword is CARD(129), one above concat_128, maddValue and
	 * divValue at CARD(128).
	 */
	public final Memory mask_dword = Memory.def( Memory.Kind.VAR, "mask_dword", Type.CARD( 65 ), 1 );
	public final Memory mask_qword = Memory.def( Memory.Kind.VAR, "mask_qword", Type.CARD( 129 ), 1 );
	public final Memory wdata = Memory.def( Memory.Kind.VAR, "wdata", TypeDefs.DWORD, 1 );
	/**
	 * The three isExclusive results and exclusiveMonitorsPassValue are all single BITs.
	 */
	public final Memory isExclusiveVAValue = Memory.def( Memory.Kind.VAR, "isExclusiveVAValue", TypeDefs.BIT, 1 );
	public final Memory isExclusiveGlobalValue = Memory.def( Memory.Kind.VAR, "isExclusiveGlobalValue", TypeDefs.BIT, 1 );
	public final Memory isExclusiveLocalValue = Memory.def( Memory.Kind.VAR, "isExclusiveLocalValue", TypeDefs.BIT, 1 );
	public final Memory exclusiveMonitorsPassValue = Memory.def( Memory.Kind.VAR, "exclusiveMonitorsPassValue", TypeDefs.BIT, 1 );
	/**
	 * acctype_base uses TypeDefs.AccType, like acctype_tr, and is declared next to the two BIT
	 * flags iswrite_base and aligned_base.
	 */
	public final Memory acctype_base = Memory.def( Memory.Kind.VAR, "acctype_base", TypeDefs.AccType, 1 );
	public final Memory iswrite_base = Memory.def( Memory.Kind.VAR, "iswrite_base", TypeDefs.BIT, 1 );
	public final Memory aligned_base = Memory.def( Memory.Kind.VAR, "aligned_base", TypeDefs.BIT, 1 );
	public final Memory rv = Memory.def( Memory.Kind.VAR, "rv", TypeDefs.DWORD, 1 );
	public final Memory disabled = Memory.def( Memory.Kind.VAR, "disabled", TypeDefs.BIT, 1 );
	/**
	 * cumul is the only BYTE field apart from temp_byte and major.
	 */
	public final Memory cumul = Memory.def( Memory.Kind.VAR, "cumul", TypeDefs.BYTE, 1 );
	public final Memory HaveCryptoExt = Memory.def( Memory.Kind.VAR, "HaveCryptoExt", TypeDefs.BIT, 1 );
	public final Memory sf = Memory.def( Memory.Kind.VAR, "sf", TypeDefs.BIT, 1 );
	public final Memory o0 = Memory.def( Memory.Kind.VAR, "o0", TypeDefs.BIT, 1 );
	public final Memory o1 = Memory.def( Memory.Kind.VAR, "o1", TypeDefs.BIT, 1 );
	public final Memory sz = Memory.def( Memory.Kind.VAR, "sz", TypeDefs.BIT, 1 );
	public final Memory L = Memory.def( Memory.Kind.VAR, "L", TypeDefs.BIT, 1 );
	/**
	 * tmask and wmask are DWORD, and tmask_32 and wmask_32 are WORD, the same DWORD and WORD split
	 * as the add and rop pairs. len is a separate WORD.
	 */
	public final Memory tmask = Memory.def( Memory.Kind.VAR, "tmask", TypeDefs.DWORD, 1 );
	public final Memory wmask = Memory.def( Memory.Kind.VAR, "wmask", TypeDefs.DWORD, 1 );
	public final Memory tmask_32 = Memory.def( Memory.Kind.VAR, "tmask_32", TypeDefs.WORD, 1 );
	public final Memory wmask_32 = Memory.def( Memory.Kind.VAR, "wmask_32", TypeDefs.WORD, 1 );
	public final Memory len = Memory.def( Memory.Kind.VAR, "len", TypeDefs.WORD, 1 );
	/**
	 * levels and diff, along with the fields declared between and after them up to welem, use
	 * CARD(6), the same width as filter, encodeLDFSCValue and width_53.
	 */
	public final Memory levels = Memory.def( Memory.Kind.VAR, "levels", Type.CARD( 6 ), 1 );
	public final Memory S = Memory.def( Memory.Kind.VAR, "S", Type.CARD( 6 ), 1 );
	public final Memory R = Memory.def( Memory.Kind.VAR, "R", Type.CARD( 6 ), 1 );
	public final Memory diff = Memory.def( Memory.Kind.VAR, "diff", Type.CARD( 6 ), 1 );
	public final Memory d = Memory.def( Memory.Kind.VAR, "d", Type.CARD( 6 ), 1 );
	/**
	 * welem and telem are DWORD, like tmask and wmask.
	 */
	public final Memory welem = Memory.def( Memory.Kind.VAR, "welem", TypeDefs.DWORD, 1 );
	public final Memory telem = Memory.def( Memory.Kind.VAR, "telem", TypeDefs.DWORD, 1 );
	public final Memory addImmGeneralValue = Memory.def( Memory.Kind.VAR, "addImmGeneralValue", TypeDefs.DWORD, 1 );
	/**
	 * The _53-suffixed fields have mixed widths: op_53, S_53 and sf_53 are BITs, opc_53 is CARD(2)
	 * and width_53 is CARD(6). They are declared around logicalGeneralValue and registered in the
	 * same order.
	 */
	public final Memory op_53 = Memory.def( Memory.Kind.VAR, "op_53", TypeDefs.BIT, 1 );
	public final Memory S_53 = Memory.def( Memory.Kind.VAR, "S_53", TypeDefs.BIT, 1 );
	public final Memory sf_53 = Memory.def( Memory.Kind.VAR, "sf_53", TypeDefs.BIT, 1 );
	public final Memory opc_53 = Memory.def( Memory.Kind.VAR, "opc_53", Type.CARD( 2 ), 1 );
	public final Memory logicalGeneralValue = Memory.def( Memory.Kind.VAR, "logicalGeneralValue", TypeDefs.DWORD, 1 );
	public final Memory width_53 = Memory.def( Memory.Kind.VAR, "width_53", Type.CARD( 6 ), 1 );
	/**
	 * moveWidePreferredValue is a BIT, while movWideImmGeneralValue is a full DWORD.
	 */
	public final Memory moveWidePreferredValue = Memory.def( Memory.Kind.VAR, "moveWidePreferredValue", TypeDefs.BIT, 1 );
	public final Memory movWideImmGeneralValue = Memory.def( Memory.Kind.VAR, "movWideImmGeneralValue", TypeDefs.DWORD, 1 );
	public final Memory ir = Memory.def( Memory.Kind.VAR, "ir", Type.CARD( 6 ), 1 );
	public final Memory is = Memory.def( Memory.Kind.VAR, "is", Type.CARD( 6 ), 1 );
	/**
	 * concat_128 is CARD(128) and concat_64 is TypeDefs.DWORD, so only the wider one is written
	 * with an explicit CARD width.
	 */
	public final Memory concat_128 = Memory.def( Memory.Kind.VAR, "concat_128", Type.CARD( 128 ), 1 );
	public final Memory concat_64 = Memory.def( Memory.Kind.VAR, "concat_64", TypeDefs.DWORD, 1 );
	public final Memory U = Memory.def( Memory.Kind.VAR, "U", TypeDefs.BIT, 1 );
	public final Memory ra_index = Memory.def( Memory.Kind.VAR, "ra_index", TypeDefs.INDEX, 1 );
	/**
	 * maddValue and divValue are both CARD(128), the same width as concat_128 rather than DWORD.
	 */
	public final Memory maddValue = Memory.def( Memory.Kind.VAR, "maddValue", Type.CARD( 128 ), 1 );
	public final Memory divValue = Memory.def( Memory.Kind.VAR, "divValue", Type.CARD( 128 ), 1 );
	public final Memory shiftRegValue = Memory.def( Memory.Kind.VAR, "shiftRegValue", TypeDefs.DWORD, 1 );
	/**
	 * rop1 and rop2 are DWORD, and rop1_32 and rop2_32 are WORD.
	 */
	public final Memory rop1 = Memory.def( Memory.Kind.VAR, "rop1", TypeDefs.DWORD, 1 );
	public final Memory rop2 = Memory.def( Memory.Kind.VAR, "rop2", TypeDefs.DWORD, 1 );
	public final Memory rop1_32 = Memory.def( Memory.Kind.VAR, "rop1_32", TypeDefs.WORD, 1 );
	public final Memory rop2_32 = Memory.def( Memory.Kind.VAR, "rop2_32", TypeDefs.WORD, 1 );
	/**
	 * wb_unknown, rt_unknown and rn_unknown are BIT flags declared apart from each other but with
	 * the same type.
	 */
	public final Memory wb_unknown = Memory.def( Memory.Kind.VAR, "wb_unknown", TypeDefs.BIT, 1 );
	public final Memory rt_unknown = Memory.def( Memory.Kind.VAR, "rt_unknown", TypeDefs.BIT, 1 );
	/**
	 * data, data2, tmp_data and address are all DWORD.
	 */
	public final Memory data = Memory.def( Memory.Kind.VAR, "data", TypeDefs.DWORD, 1 );
	public final Memory data2 = Memory.def( Memory.Kind.VAR, "data2", TypeDefs.DWORD, 1 );
	public final Memory tmp_data = Memory.def( Memory.Kind.VAR, "tmp_data", TypeDefs.DWORD, 1 );
	public final Memory address = Memory.def( Memory.Kind.VAR, "address", TypeDefs.DWORD, 1 );
	public final Memory end_of_instruction = Memory.def( Memory.Kind.VAR, "end_of_instruction", TypeDefs.BIT, 1 );
	public final Memory rn_unknown = Memory.def( Memory.Kind.VAR, "rn_unknown", TypeDefs.BIT, 1 );
	public final Memory status = Memory.def( Memory.Kind.VAR, "status", TypeDefs.BIT, 1 );
	/**
	 * shift is CARD(3), the same width as sys_op1, sys_op2 and op2_58.
	 */
	public final Memory shift = Memory.def( Memory.Kind.VAR, "shift", Type.CARD( 3 ), 1 );
	public final Memory wb_local = Memory.def( Memory.Kind.VAR, "wb_local", TypeDefs.BIT, 1 );
	/**
	 * acctype_tr is the second AccType field, kept separate from acctype_base.
	 */
	public final Memory acctype_tr = Memory.def( Memory.Kind.VAR, "acctype_tr", TypeDefs.AccType, 1 );
	public final Memory debugTargetFromValue = Memory.def( Memory.Kind.VAR, "debugTargetFromValue", Type.CARD( 2 ), 1 );
	public final Memory debugTargetValue = Memory.def( Memory.Kind.VAR, "debugTargetValue", Type.CARD( 2 ), 1 );
	public final Memory ss_target = Memory.def( Memory.Kind.VAR, "ss_target", Type.CARD( 2 ), 1 );
	public final Memory ss_step_enabled = Memory.def( Memory.Kind.VAR, "ss_step_enabled", TypeDefs.BIT, 1 );
	public final Memory ss_active_not_pending = Memory.def( Memory.Kind.VAR, "ss_active_not_pending", TypeDefs.BIT, 1 );
	public final Memory doubleLockStatusValue = Memory.def( Memory.Kind.VAR, "doubleLockStatusValue", TypeDefs.BIT, 1 );
	public final Memory externalSecureInvasiveDebugEnabledValue = Memory.def( Memory.Kind.VAR, "externalSecureInvasiveDebugEnabledValue", TypeDefs.BIT, 1 );
	public final Memory haltingAllowedValue = Memory.def( Memory.Kind.VAR, "haltingAllowedValue", TypeDefs.BIT, 1 );
	public final Memory restartingValue = Memory.def( Memory.Kind.VAR, "restartingValue", TypeDefs.BIT, 1 );
	/**
	 * elFromSPSRValue is CARD(3), one wider than el at CARD(2) just below.
	 */
	public final Memory elFromSPSRValue = Memory.def( Memory.Kind.VAR, "elFromSPSRValue", Type.CARD( 3 ), 1 );
	public final Memory el = Memory.def( Memory.Kind.VAR, "el", Type.CARD( 2 ), 1 );
	public final Memory elvalid = Memory.def( Memory.Kind.VAR, "elvalid", TypeDefs.BIT, 1 );
	public final Memory illegalExceptionReturnValue = Memory.def( Memory.Kind.VAR, "illegalExceptionReturnValue", TypeDefs.BIT, 1 );
	public final Memory ill_valid = Memory.def( Memory.Kind.VAR, "ill_valid", TypeDefs.BIT, 1 );
	public final Memory ill_target = Memory.def( Memory.Kind.VAR, "ill_target", Type.CARD( 2 ), 1 );
	/**
	 * generateDebugExceptionsFromValue and generateDebugExceptionsValue are BITs, with gde_target
	 * at CARD(2) and gde_enabled as a BIT.
	 */
	public final Memory generateDebugExceptionsFromValue = Memory.def( Memory.Kind.VAR, "generateDebugExceptionsFromValue", TypeDefs.BIT, 1 );
	public final Memory gde_target = Memory.def( Memory.Kind.VAR, "gde_target", Type.CARD( 2 ), 1 );
	public final Memory gde_enabled = Memory.def( Memory.Kind.VAR, "gde_enabled", TypeDefs.BIT, 1 );
	public final Memory generateDebugExceptionsValue = Memory.def( Memory.Kind.VAR, "generateDebugExceptionsValue", TypeDefs.BIT, 1 );
	public final Memory debugExceptionReturnSSValue = Memory.def( Memory.Kind.VAR, "debugExceptionReturnSSValue", TypeDefs.BIT, 1 );
	public final Memory SS_bit = Memory.def( Memory.Kind.VAR, "SS_bit", TypeDefs.BIT, 1 );
	public final Memory enabled_at_source = Memory.def( Memory.Kind.VAR, "enabled_at_source", TypeDefs.BIT, 1 );
	/**
	 * dest is CARD(2), and the BIT flags ssvalid, secure, mask and enabled_at_dest sit between it
	 * and ELd.
	 */
	public final Memory dest = Memory.def( Memory.Kind.VAR, "dest", Type.CARD( 2 ), 1 );
	public final Memory ssvalid = Memory.def( Memory.Kind.VAR, "ssvalid", TypeDefs.BIT, 1 );
	public final Memory secure = Memory.def( Memory.Kind.VAR, "secure", TypeDefs.BIT, 1 );
	public final Memory mask = Memory.def( Memory.Kind.VAR, "mask", TypeDefs.BIT, 1 );
	public final Memory enabled_at_dest = Memory.def( Memory.Kind.VAR, "enabled_at_dest", TypeDefs.BIT, 1 );
	public final Memory ELd = Memory.def( Memory.Kind.VAR, "ELd", Type.CARD( 2 ), 1 );
	/**
	 * processorIDValue is WORD and local_new_pc is DWORD.
	 */
	public final Memory processorIDValue = Memory.def( Memory.Kind.VAR, "processorIDValue", TypeDefs.WORD, 1 );
	public final Memory local_new_pc = Memory.def( Memory.Kind.VAR, "local_new_pc", TypeDefs.DWORD, 1 );
	public final Memory handle_el = Memory.def( Memory.Kind.VAR, "handle_el", Type.CARD( 2 ), 1 );
	public final Memory at_S2 = Memory.def( Memory.Kind.VAR, "at_S2", TypeDefs.BIT, 1 );
	public final Memory at_EL = Memory.def( Memory.Kind.VAR, "at_EL", Type.CARD( 2 ), 1 );
	/**
	 * The _58-suffixed fields are CRm_58 at CARD(4), op2_58 at CARD(3) and hint_val_58 at CARD(7),
	 * with 7 = 4 + 3. domain_58, types_58 and opc_58 are CARD(2).
	 */
	public final Memory CRm_58 = Memory.def( Memory.Kind.VAR, "CRm_58", Type.CARD( 4 ), 1 );
	public final Memory op2_58 = Memory.def( Memory.Kind.VAR, "op2_58", Type.CARD( 3 ), 1 );
	public final Memory hint_val_58 = Memory.def( Memory.Kind.VAR, "hint_val_58", Type.CARD( 7 ), 1 );
	public final Memory domain_58 = Memory.def( Memory.Kind.VAR, "domain_58", Type.CARD( 2 ), 1 );
	public final Memory types_58 = Memory.def( Memory.Kind.VAR, "types_58", Type.CARD( 2 ), 1 );
	public final Memory opc_58 = Memory.def( Memory.Kind.VAR, "opc_58", Type.CARD( 2 ), 1 );
	/**
	 * hwdata0 to hwdata3 are four HWORD fields that are declared and registered in index order.
	 */
	public final Memory hwdata0 = Memory.def( Memory.Kind.VAR, "hwdata0", TypeDefs.HWORD, 1 );
	public final Memory hwdata1 = Memory.def( Memory.Kind.VAR, "hwdata1", TypeDefs.HWORD, 1 );
	public final Memory hwdata2 = Memory.def( Memory.Kind.VAR, "hwdata2", TypeDefs.HWORD, 1 );
	public final Memory hwdata3 = Memory.def( Memory.Kind.VAR, "hwdata3", TypeDefs.HWORD, 1 );
	
	/**
	 * Java runs the implicit super() call first, then every field initializer above in textual
	 * order, and only then this body, so each addVariable call receives a Memory already built by
	 * Memory.def. Being private, this constructor is reachable only from TempVarsFactory.create.
	 */
	private TempVars() {
		// The calls repeat the declaration list in the same order, one per field, which makes a
		// missing or doubled entry easy to spot. Deleting a declaration without its call here
		// fails to compile, but a new field with no call here compiles and is simply never passed
		// to addVariable.
		addVariable(label_tmp);
		addVariable(reg_fp_number);
		addVariable(haveELValue);
		addVariable(isSecureBelowEL3Value);
		addVariable(isSecureValue);
		addVariable(haveVirtHostExtValue);
		addVariable(elIsInHostValue);
		addVariable(CNTKCTLValue);
		addVariable(CPACRValue);
		addVariable(c);
		addVariable(current_ELR);
		addVariable(s1TranslationRegimeValue);
		addVariable(current_ESR);
		addVariable(current_FAR);
		addVariable(current_MAIR);
		addVariable(current_SCTLR);
		addVariable(current_VBAR);
		addVariable(current_SPSR);
		addVariable(current_SP);
		addVariable(current_WSP);
		addVariable(sysValue);
		addVariable(low_op0);
		addVariable(sys_op0);
		addVariable(sys_op1);
		addVariable(sys_crn);
		addVariable(sys_crm);
		addVariable(sys_op2);
		addVariable(cond_holds);
		addVariable(mod_number);
		addVariable(temp_word);
		addVariable(temp_dword);
		addVariable(temp_dword2);
		addVariable(temp_qword);
		addVariable(temp_byte);
		addVariable(temp_bit);
		addVariable(rd_number);
		addVariable(rn_number);
		addVariable(rm_number);
		addVariable(addValue);
		addVariable(addNZCVValue);
		addVariable(sum_with_carry);
		addVariable(add32Value);
		addVariable(sum_with_carry_32);
		addVariable(used_y);
		addVariable(used_y_32);
		addVariable(extendRegValue);
		addVariable(bigEndianValue);
		addVariable(alignedValue);
		addVariable(highestELUsingAArch32Value);
		addVariable(elUsingAArch32Value);
		addVariable(target_);
		addVariable(getPSRFromPSTATEValue);
		addVariable(exceptionSyndromeValue);
		addVariable(from_32);
		addVariable(ec);
		addVariable(exceptionClassValue);
		addVariable(haltedValue);
		addVariable(major);
		addVariable(checkCP15InstrCoarseTraps);
		addVariable(route_to_el2);
		addVariable(route_to_el3);
		addVariable(preferred_exception_return);
		addVariable(vect_offset);
		addVariable(exception_to_raise);
		addVariable(ID_checkSystemRegisterTrapsValue);
		addVariable(ID_checkSystemAccessValue);
		addVariable(checkSystemRegisterTrapsValue);
		addVariable(checkUnallocatedSystemAccessValue);
		addVariable(checkAdvSIMDFPSystemRegisterTrapsValue);
		addVariable(unallocated);
		addVariable(need_secure);
		addVariable(min_EL);
		addVariable(breakpointValueMatchValue);
		addVariable(linked);
		addVariable(context_aware);
		addVariable(ltype);
		addVariable(match_addr);
		addVariable(match_vmid);
		addVariable(match_cid);
		addVariable(match_cid1);
		addVariable(match_cid2);
		addVariable(vmid);
		addVariable(bvr_vmid);
		addVariable(BVR_match);
		addVariable(BXVR_match);
		addVariable(bvr_match_valid);
		addVariable(bxvr_match_valid);
		addVariable(externalInvasiveDebugEnabledValue);
		addVariable(externalNoninvasiveDebugEnabledValue);
		addVariable(externalSecureNoninvasiveDebugEnabledValue);
		addVariable(externalNoninvasiveDebugAllowedValue);
		addVariable(profilingProhibitedValue);
		addVariable(countEventsValue);
		addVariable(E);
		addVariable(enabled);
		addVariable(prohibited);
		addVariable(filter);
		addVariable(ceM);
		addVariable(ceH);
		addVariable(ceP);
		addVariable(ceU);
		addVariable(filtered);
		addVariable(pc_sample);
		addVariable(edpcsrloValue);
		addVariable(update);
		addVariable(faultRecordValue);
		addVariable(alignmentFaultValue);
		addVariable(encodeLDFSCValue);
		addVariable(isExternalAbortValue);
		addVariable(faultSyndromeValue);
		addVariable(ipaValidValue);
		addVariable(d_side);
		addVariable(abortSyndromeValue);
		addVariable(stack_align_check);
		addVariable(A);
		addVariable(checkAlignmentValue);
		addVariable(checkTmp);
		addVariable(memLoadSingleValue);
		addVariable(memLoadValue);
		addVariable(shifted_addr);
		addVariable(atomic);
		addVariable(mask_dword);
		addVariable(mask_qword);
		addVariable(wdata);
		addVariable(isExclusiveVAValue);
		addVariable(isExclusiveGlobalValue);
		addVariable(isExclusiveLocalValue);
		addVariable(exclusiveMonitorsPassValue);
		addVariable(acctype_base);
		addVariable(iswrite_base);
		addVariable(aligned_base);
		addVariable(rv);
		addVariable(disabled);
		addVariable(cumul);
		addVariable(HaveCryptoExt);
		addVariable(sf);
		addVariable(o0);
		addVariable(o1);
		addVariable(sz);
		addVariable(L);
		addVariable(tmask);
		addVariable(wmask);
		addVariable(tmask_32);
		addVariable(wmask_32);
		addVariable(len);
		addVariable(levels);
		addVariable(S);
		addVariable(R);
		addVariable(diff);
		addVariable(d);
		addVariable(welem);
		addVariable(telem);
		addVariable(addImmGeneralValue);
		addVariable(op_53);
		addVariable(S_53);
		addVariable(sf_53);
		addVariable(opc_53);
		addVariable(logicalGeneralValue);
		addVariable(width_53);
		addVariable(moveWidePreferredValue);
		addVariable(movWideImmGeneralValue);
		addVariable(ir);
		addVariable(is);
		addVariable(concat_128);
		addVariable(concat_64);
		addVariable(U);
		addVariable(ra_index);
		addVariable(maddValue);
		addVariable(divValue);
		addVariable(shiftRegValue);
		addVariable(rop1);
		addVariable(rop2);
		addVariable(rop1_32);
		addVariable(rop2_32);
		addVariable(wb_unknown);
		addVariable(rt_unknown);
		addVariable(data);
		addVariable(data2);
		addVariable(tmp_data);
		addVariable(address);
		addVariable(end_of_instruction);
		addVariable(rn_unknown);
		addVariable(status);
		addVariable(shift);
		addVariable(wb_local);
		addVariable(acctype_tr);
		addVariable(debugTargetFromValue);
		addVariable(debugTargetValue);
		addVariable(ss_target);
		addVariable(ss_step_enabled);
		addVariable(ss_active_not_pending);
		addVariable(doubleLockStatusValue);
		addVariable(externalSecureInvasiveDebugEnabledValue);
		addVariable(haltingAllowedValue);
		addVariable(restartingValue);
		addVariable(elFromSPSRValue);
		addVariable(el);
		addVariable(elvalid);
		addVariable(illegalExceptionReturnValue);
		addVariable(ill_valid);
		addVariable(ill_target);
		addVariable(generateDebugExceptionsFromValue);
		addVariable(gde_target);
		addVariable(gde_enabled);
		addVariable(generateDebugExceptionsValue);
		addVariable(debugExceptionReturnSSValue);
		addVariable(SS_bit);
		addVariable(enabled_at_source);
		addVariable(dest);
		addVariable(ssvalid);
		addVariable(secure);
		addVariable(mask);
		addVariable(enabled_at_dest);
		addVariable(ELd);
		addVariable(processorIDValue);
		addVariable(local_new_pc);
		addVariable(handle_el);
		addVariable(at_S2);
		addVariable(at_EL);
		addVariable(CRm_58);
		addVariable(op2_58);
		addVariable(hint_val_58);
		addVariable(domain_58);
		addVariable(types_58);
		addVariable(opc_58);
		// The four hwdata registrations close the list, in the same order as their declarations.
		addVariable(hwdata0);
		addVariable(hwdata1);
		addVariable(hwdata2);
		addVariable(hwdata3);
	}
	
	/**
	 * The factory has no fields, so every TempVarsFactory behaves the same. It is static, so it
	 * needs no enclosing TempVars instance, which is what lets newFactory create one before any
	 * TempVars exists.
	 */
	private static final class TempVarsFactory implements TemporaryVariables.Factory {
		@Override
		public TempVars create() {
			return new TempVars();
		}
	}
	
	/**
	 * The only public way to get TempVars instances. It returns a new, stateless factory on each
	 * call, so caching the factory or calling this method again gives the same behaviour.
	 */
	public static TemporaryVariables.Factory newFactory() {
		return new TempVarsFactory();
	}
}
